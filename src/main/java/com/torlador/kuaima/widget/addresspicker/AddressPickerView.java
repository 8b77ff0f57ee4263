/*
 * A three-level address picker: province, city and country tabs sit over a RecyclerView list, with
 * an indicator bar that slides and resizes under the current tab. Picking a list item writes its
 * name into that tab, resets the deeper tabs, loads the next level by the item's value and moves
 * the indicator. When a loaded level comes back empty, or a country is picked, the listener gets
 * the joined tab texts and an id. mProvinces, mCities, mCountries and selectIndex are shared by
 * the load callbacks and the tab handlers, and tapping a tab shows the stored list for that level.
 */
package com.torlador.kuaima.widget.addresspicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.dravador.net.Combiner3;
import com.dravador.net.Combiner3CallBack;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AddressBean;

import callback.ResultCallback;

import api.member.CommonRepository;

import app.api.CommonApi;

import io.reactivex.rxjava3.core.Observable;

import app.core.ApiClient;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.dravador.util.LogUtil;

public class AddressPickerView extends LinearLayout implements View.OnClickListener {

	/**
	 * Tab levels. These values are also compared with child positions of mLl_tab and passed to the
	 * adapter as its level.
	 */
	public static final int PROVINCE = 0;
	public static final int CITY = 1;
	public static final int COUNTRY = 2;
	public static final int COUNT = 3;

	private static final String TAG = "AddressPickerView";
	private RecyclerView mRecycler;
	private TextView mTv_province;
	private TextView mTv_city;
	private TextView mTv_country;
	private View mIndicator;
	private LinearLayout mLl_tab;
	/**
	 * Screen size in pixels, taken once in the constructor; onMeasure uses it instead of the
	 * parent's size.
	 */
	private int mWidth;
	private int mHeight;
	private Context mContext;
	private List<AddressItemBean> mProvinces = new ArrayList<>();
	private List<AddressItemBean> mCities = new ArrayList<>();
	private List<AddressItemBean> mCountries = new ArrayList<>();
	private AddressInfoAdapter mAdapter;
	/**
	 * Read by the runnable that updateIndicator posts, so that runnable acts on the latest index
	 * when it runs, not on the index it was posted with.
	 */
	private int selectIndex = -1;
	public ISelectAddressListener mSelectAddressListener;
	private TextView mTv_cancel;
	/**
	 * Ids of the picked province and city, reported to the listener when the level below them
	 * comes back empty.
	 */
	private String proviceId;
	private String cityId;

	public AddressPickerView(Context context) {
		this(context, null);
	}

	public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		setOrientation(VERTICAL);

		// Because the layout is attached to this view, the returned view is this view, and the
		// lookups search the inflated children.
		View inflate = inflate(context, R.layout.widget_choose_address_info, this);
		this.mRecycler = inflate.findViewById(R.id.recycler);
		this.mTv_province = inflate.findViewById(R.id.tv_province);
		this.mTv_city = inflate.findViewById(R.id.tv_city);
		this.mTv_country = inflate.findViewById(R.id.tv_country);
		this.mIndicator = inflate.findViewById(R.id.indicator);
		this.mLl_tab = inflate.findViewById(R.id.ll_tab);
		this.mTv_cancel = inflate.findViewById(R.id.tv_cancel);

		// Must run after the views above are found, since it builds the adapter and wires their
		// listeners.
		initData(context);

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		mWidth = displayMetrics.widthPixels;
		mHeight = displayMetrics.heightPixels;

		this.mRecycler.setNestedScrollingEnabled(true);
	}


	/**
	 * Slides the indicator's X from its current place to the tab's X and animates its width to the
	 * tab's measured width, both on one interpolator. measure(0, 0) passes UNSPECIFIED specs, so
	 * the width is the text's natural width. The caller starts the set.
	 */
	private AnimatorSet buildIndicatorAnimatorTowards(TextView TextView) {
		ObjectAnimator oa = ObjectAnimator.ofFloat(mIndicator, "X", mIndicator.getX(), TextView.getX());
		final ViewGroup.LayoutParams layoutParams = mIndicator.getLayoutParams();
		TextView.measure(0, 0);
		ValueAnimator va = ValueAnimator.ofInt(layoutParams.width, TextView.getMeasuredWidth());
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Writing the width back through setLayoutParams on each frame is what makes the
				// change show.
				layoutParams.width = (int) animation.getAnimatedValue();
				mIndicator.setLayoutParams(layoutParams);
			}
		});
		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new FastOutSlowInInterpolator());
		set.playTogether(oa, va);
		return set;
	}


	/**
	 * Asks the repository for the children of areaCode, with an empty code meaning the top level.
	 * mContext must be a LifecycleOwner or the cast throws. On success the list for the given
	 * level is replaced and shown.
	 */
	private void getAreaList(String areaCode, final int level) {
		CommonRepository.Companion.getInstance().loadAddressesByCode(areaCode, (LifecycleOwner) mContext, new ResultCallback<List<AddressItemBean>>() {
			@Override
			public void success(List<AddressItemBean> addressItemBeans) {
				switch (level) {
				case PROVINCE:
					mProvinces = addressItemBeans;
					mAdapter.updateData(mProvinces);
					break;
				case CITY:
					mCities = addressItemBeans;
					mAdapter.updateData(mCities);
					// An empty city list makes the province the final choice. "%1s" only sets a
					// minimum width of 1, so the text passes through unchanged.
					if (null == mCities || mCities.isEmpty()) {
						if(mSelectAddressListener != null)
						mSelectAddressListener.onSelectAddress(String.format(Locale.getDefault(), "%1s",
								mTv_province.getText().toString()), proviceId);
					}
					break;
				case COUNTRY:
					mCountries = addressItemBeans;
					mAdapter.updateData(mCountries);
					if (null == mCountries || mCountries.isEmpty()) {
						if(mSelectAddressListener!=null)
						mSelectAddressListener.onSelectAddress(String.format(Locale.getDefault(), "%1s%2s",
								mTv_province.getText().toString(), mTv_city.getText().toString()), cityId);
					}
					break;
				}
			}

			@Override
			public void fail(@Nullable Integer code, @Nullable String errorMsg) {
				// On failure the list, tabs and stored ids stay as they were.
				LogUtil.d("devlog", "地区查询失败 " + errorMsg);
			}
		});
	}


	private void initData(Context context) {
		List<AddressItemBean> provinces = new ArrayList<>();
		mRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		// The adapter starts with an empty list; initAddress or a later load fills it.
		mAdapter = new AddressInfoAdapter(context, provinces, 0);
		mRecycler.setAdapter(mAdapter);
		mTv_province.setVisibility(VISIBLE);
		updateIndicator(0, false);
		initEvent();
	}


	private void initEvent() {
		mAdapter.setOnItemClickListener(new AddressInfoAdapter.OnItemClickListener() {
			@Override
			public void onSelectItem(AddressItemBean addressItemBean, int tabIndex) {
				// Tab texts are set first so the listener below formats the new names.
				performTabFromItem(tabIndex, addressItemBean.name);
				if (tabIndex == PROVINCE) {
					// The load is asynchronous, so the old list stays visible until the success
					// callback swaps in the children.
					mAdapter.setLevel(1);
					proviceId = addressItemBean.value; //省id
					getAreaList(proviceId, CITY);
					updateIndicator(1, false);
				} else if (tabIndex == CITY) {
					cityId = addressItemBean.value;
					mAdapter.setLevel(2);
					getAreaList(cityId, COUNTRY);
					updateIndicator(2, false);
				} else if (tabIndex == COUNTRY) {
					// No further level exists, so no load runs; the list is only redrawn.
					mAdapter.notifyDataSetChanged();
					updateIndicator(2, false);
					if (mSelectAddressListener != null) {
						mSelectAddressListener.onSelectAddress(String.format(Locale.getDefault(), "%1s%2s%3s",
								mTv_province.getText().toString(), mTv_city.getText().toString(), mTv_country.getText().toString()), addressItemBean.value);
					}
				}

			}
		});

		mTv_province.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing true also makes the posted runnable show the stored list for this tab,
				// so going back needs no new request.
				updateIndicator(0, true);
			}
		});

		mTv_city.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateIndicator(1, true);
			}
		});

		mTv_country.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateIndicator(2, true);
			}
		});
		mTv_cancel.setOnClickListener(this);
	}

	/**
	 * Selects only the child at index; an index outside the children clears every tab.
	 */
	private void performSelectTab(int index) {
		int count = mLl_tab.getChildCount();
		for (int i = 0; i < count; i++) {
			mLl_tab.getChildAt(i).setSelected(i == index);
		}
	}

	/**
	 * Level and tab state change at once. The animation is posted to a later main-thread message,
	 * so tabs whose text or visibility just changed are read after this call returns.
	 */
	private void updateIndicator(final int index, final boolean anim) {
		this.selectIndex = index;
		performSelectTab(index);
		mAdapter.setLevel(index);
		post(new Runnable() {
			@Override
			public void run() {
				switch (selectIndex) {
				case PROVINCE:
					if (anim) {
						mAdapter.updateData(mProvinces);
					}
					buildIndicatorAnimatorTowards(mTv_province).start();
					break;
				case CITY:
					if (anim) {
						mAdapter.updateData(mCities);
					}
					buildIndicatorAnimatorTowards(mTv_city).start();
					break;
				case COUNTRY:
					if (anim) {
						mAdapter.updateData(mCountries);
					}
					buildIndicatorAnimatorTowards(mTv_country).start();
					break;
				}

			}

		});
	}

	/**
	 * A null address loads the top level. Otherwise treePath is split on commas with empty parts
	 * dropped, and the first two parts give the province and city ids, falling back to area.id.
	 * For example, ",11,1101," gives pid "11" and cid "1101", while "11" gives cid = area.id. With
	 * no area or an empty treePath, only the indicator moves.
	 */
	public void initAddress(final AddressBean addressBean) {
		if (addressBean == null) {
			getAreaList("", PROVINCE);
		} else {
			mAdapter.setLevel(2);
			updateIndicator(COUNTRY, false);

			if (null != addressBean.area && !TextUtils.isEmpty(addressBean.area.treePath)) {
				String[] split = addressBean.area.treePath.split(",");
				List<String> l = new LinkedList<>();
				for (String s : split) {
					if (!TextUtils.isEmpty(s)) {
						l.add(s);
					}
				}
				String pid = l.size() > 0 ? l.get(0) : addressBean.area.id;
				String cid = l.size() > 1 ? l.get(1) : addressBean.area.id;
				final String provinceId = pid;
				final String cityId = cid;
				// The three requests run on the io scheduler and are combined into one result. The
				// callback runs on the main thread and is bound to this view through RxLife.
				Observable.zip(
						ApiClient.instance.createService(CommonApi.class).loadAddressesByCode(""),
						ApiClient.instance.createService(CommonApi.class).loadAddressesByCode(pid),
						ApiClient.instance.createService(CommonApi.class).loadAddressesByCode(cid),
						Combiner3::new
				).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.to(RxLife.to(this))
						.subscribe(new Combiner3CallBack<List<AddressItemBean>, List<AddressItemBean>, List<AddressItemBean>>() {
							@Override
							public void success(List<AddressItemBean> data1, List<AddressItemBean> data2, List<AddressItemBean> data3) {
								mProvinces = data1;
								mCities = data2;
								mCountries = data3;
								// No loop breaks, so every item with a matching value is marked
								// selected.
								for (AddressItemBean provinceBean : data1) {
									if (provinceBean.value.equals(provinceId)) {
										mTv_province.setText(provinceBean.name);
										provinceBean.isSelect = true;
									}
								}
								for (AddressItemBean cityBean : data2) {
									if (cityBean.value.equals(cityId)) {
										mTv_city.setVisibility(VISIBLE);
										mTv_city.setText(cityBean.name);
										cityBean.isSelect = true;
									}
								}
								for (AddressItemBean countryBean : data3) {
									if (countryBean.value.equals(addressBean.area.id)) {
										mTv_country.setVisibility(VISIBLE);
										// The country tab shows the address's own area name, not
										// the matched item's name.
										mTv_country.setText(addressBean.area.name);
										countryBean.isSelect = true;
									}
								}
								// Opens the deepest level that has items. For example, an empty
								// city list opens the province tab. Passing true makes the adapter
								// show that level's list.
								if (null == mCities || mCities.isEmpty()) {
									mAdapter.setLevel(PROVINCE);
									updateIndicator(PROVINCE, true);
								} else if (null == mCountries || mCountries.isEmpty()) {
									mAdapter.setLevel(CITY);
									updateIndicator(CITY, true);
								} else {
									mAdapter.setLevel(COUNTRY);
									updateIndicator(COUNTRY, true);
								}
							}

							@Override
							public void fail(int code, String msg) {
								((BaseActivity) mContext).showToast(msg);
							}

						});
			}
		}
	}

	/**
	 * Writes the picked name into its tab and puts the select placeholder on the next tab. Picking
	 * a province also hides the country tab, so a stale country from an earlier pick cannot stay
	 * visible.
	 */
	public void performTabFromItem(int tabIndex, String name) {
		if (tabIndex == PROVINCE) {
			mTv_province.setText(name);
			if (mTv_city.getVisibility() != View.VISIBLE) {
				mTv_city.setVisibility(View.VISIBLE);
			}
			mTv_city.setText(R.string.select);
			mTv_country.setVisibility(GONE);
		} else if (tabIndex == CITY) {
			mTv_city.setText(name);
			if (mTv_country.getVisibility() != View.VISIBLE) {
				mTv_country.setVisibility(View.VISIBLE);
			}
			mTv_country.setText(R.string.select);
		} else if (tabIndex == COUNTRY) {
			mTv_country.setText(name);
		}
	}

	public void setSelectAddressListener(ISelectAddressListener iSelectAddressListener) {
		mSelectAddressListener = iSelectAddressListener;
	}

	/**
	 * Only the cancel view is registered with this listener, so any click here means cancel.
	 */
	@Override
	public void onClick(View v) {
		if (null != mSelectAddressListener) {
			mSelectAddressListener.cancel();
		}

	}

	/**
	 * Children are measured with the parent's specs, and then this view's size becomes screen
	 * width by two thirds of screen height. For example, 1080x1920 gives 1080x1280.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(mWidth, mHeight * 2 / 3);
	}

	/**
	 * onSelectAddress receives the concatenated tab texts and the id of the deepest level chosen.
	 */
	public interface ISelectAddressListener {
		void onSelectAddress(String address, String id);

		void cancel();
	}


}
