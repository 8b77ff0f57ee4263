/*
 * Fetches address suggestions for typed text and shows their names in the dropdown of a bound
 * AutoCompleteTextView. A caller gets the shared instance, binds the input view, then calls
 * requestTips. The asynchronous callback stores the returned Tip list and fills the dropdown with
 * one name per tip, in list order. The single instance keeps the Context from its first creation
 * and whichever view was bound last.
 */
package com.torlador.kuaima.feature.map;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

public class AddressTipSearch implements Inputtips.InputtipsListener {

    private AutoCompleteTextView inputView;
    private Inputtips inputtips;
    private Context context;
    /**
     * Created once per process, so later getInstance calls ignore their Context argument.
     */
    private static AddressTipSearch instance = null;
    /**
     * Replaced by the SDK's list on each successful callback with a non-null list, so readers see
     * the latest result.
     */
    private List<Tip> tips = new ArrayList<Tip>();

    private AddressTipSearch(Context context) {
        this.context = context;
    }

    public static AddressTipSearch getInstance(Context context) {
        if (instance == null) {
            synchronized (AddressTipSearch.class) {
                if (instance == null) {
                    instance = new AddressTipSearch(context);
                }
            }
        }
        return instance;
    }

    public List<Tip> getTips() {
        return tips;
    }

    /**
     * 请求提示信息
     */
    public void requestTips(String tipText, String city) {
        InputtipsQuery inputquery = new InputtipsQuery(tipText, city);
        // Restricts suggestions to the given city.
        inputquery.setCityLimit(true);
        inputtips = new Inputtips(context, inputquery);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    /**
     * Returns this so binding and requesting can be chained.
     */
    public AddressTipSearch bindInputView(AutoCompleteTextView view) {
        this.inputView = view;
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is the success code noted beside the check; any other code leaves both the dropdown
        // and tips unchanged.
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            // On a null list, tips keeps its previous contents while the dropdown gets an empty
            // adapter.
            if (tipList != null) {
                tips.clear();
                tips = tipList;
                for (int i = 0; i < tipList.size(); i++) {
                    listString.add(tipList.get(i).getName());
                }
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_list_item_1, listString);
            // inputView must be bound before the callback arrives, because it is used here without
            // a null check.
            inputView.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }
}
