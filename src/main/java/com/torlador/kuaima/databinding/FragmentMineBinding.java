/*
 * Binds a layout whose root is a RelativeLayout. inflate loads layout resource 0x7F0B00AA and
 * hands the new view to bind, which looks up 68 required child views by id and builds the binding
 * from them. bind walks a fixed chain of lookups, each nested inside the success branch of the one
 * before. Before each lookup it stores that lookup's id in missingId, so a failed lookup falls
 * through to a single NullPointerException naming that resource. Every found view goes to the
 * private constructor, but only the root and the divider are kept, so any other view is reached
 * through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

/**
 * Holds the result of a successful bind: the root view and the divider. Instances come only from
 * bind, called directly or through inflate, because the constructor is private. So every instance
 * stands for a view tree in which all 68 looked-up views were present when bind ran. Both fields
 * are final, so a binding never switches to a different view tree after construction.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to RelativeLayout and returned by getRoot. When the
   * binding came from inflate, this is the freshly inflated view, attached to the parent only if
   * attachToParent was true.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found under id 0x7F080501, the only child view this class keeps as a field. It is
   * public and final, so callers read it directly. It is typed as plain View, so a child of any
   * view class can carry that id without a ClassCastException at bind.
   */
  @NonNull
  public final View divider;

  /**
   * Receives the root plus one argument per view that bind found, in the same order bind looks
   * them up, ending with divider and viewPager. Only rootView and divider are stored; the other
   * arguments are checked for presence by bind before this call but are not kept. The call in bind
   * passes them by position. Adding, removing or reordering a lookup therefore means changing this
   * parameter list in step, or the call stops matching by count and type.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textView1, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull RelativeLayout relativeLayout1, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13, @NonNull NestedScrollView nestedScrollView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4, @NonNull TabLayout tabLayout, @NonNull TipLayout tipLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33, @NonNull View divider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
  }

  /**
   * Convenience form for callers with no parent: it delegates with a null parent and
   * attachToParent false. The inflated view comes back detached, with no layout parameters taken
   * from any parent. Passing false matters, because the three-argument form calls parent.addView
   * when asked to attach, and that would fail on the null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentMineBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A given parent only supplies layout parameters
   * during inflation; attachToParent alone decides whether the view is added to it. If
   * attachToParent is true, parent must not be null, since addView is then called on it and a null
   * parent throws NullPointerException. If a child view is missing, bind throws after inflation,
   * and a view that was already attached stays in the parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument to LayoutInflater.inflate is always false so that the call returns the
    // inflated layout root itself. With true, inflate would return the parent, and bind would then
    // receive the parent instead of the layout root. Attaching is done by hand just below.
    View view = inflater.inflate(0x7F0B00AA, parent, false);
    // Attachment happens before binding, so the view is already in the parent's hierarchy while
    // bind runs. bind only reads the view tree, so this order does not change which views it
    // finds.
    if(attachToParent) {
      parent.addView(view);
    }

    return FragmentMineBinding.bind(view);
  }

  /**
   * Looks up every required child view under the given root and returns a binding, or throws
   * NullPointerException naming the first absent view. The root must be a RelativeLayout, but that
   * cast is only tried after all lookups have succeeded. A lookup that finds a view of the wrong
   * class fails with ClassCastException at its assignment. That happens because findChildViewById
   * returns a generic type inferred from the receiving local variable.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // id of the view being looked up, reported if it is missing
    int missingId;
    // One local per required view, declared without a value. The compiler accepts their later use
    // because each local is read only inside the branch where it has just been assigned and
    // checked against null.
    AppBarLayout appBarLayout;
    CoordinatorLayout coordinatorLayout;
    TextView textView1;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;
    LinearLayout linearLayout4;
    LinearLayout linearLayout5;
    LinearLayout linearLayout6;
    LinearLayout linearLayout7;
    RelativeLayout relativeLayout1;
    LinearLayout linearLayout8;
    LinearLayout linearLayout9;
    LinearLayout linearLayout10;
    LinearLayout linearLayout11;
    LinearLayout linearLayout12;
    LinearLayout linearLayout13;
    NestedScrollView nestedScrollView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout3;
    RelativeLayout relativeLayout4;
    RelativeLayout relativeLayout5;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    RecyclerView recyclerView4;
    TabLayout tabLayout;
    TipLayout tipLayout;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;
    TextView textView10;
    TextView textView11;
    TextView textView12;
    TextView textView13;
    TextView textView14;
    TextView textView15;
    TextView textView16;
    TextView textView17;
    TextView textView18;
    TextView textView19;
    TextView textView20;
    TextView textView21;
    TextView textView22;
    TextView textView23;
    TextView textView24;
    TextView textView25;
    TextView textView26;
    TextView textView27;
    TextView textView28;
    TextView textView29;
    TextView textView30;
    TextView textView31;
    TextView textView32;
    TextView textView33;
    View divider;
    ViewPager viewPager;
    // Each step of the chain first stores the id it is about to look up in missingId, then looks
    // it up. The store must come first: after a null result, control skips past all remaining
    // braces straight to the throw, and missingId is the only record of which step failed.
    missingId = 0x7F080051;
    // findChildViewById returns null when no matching child exists, and that is the only failure
    // tested here. A found view is cast to the declared type of the variable it is assigned to.
    appBarLayout = ViewBindings.findChildViewById(view, 0x7F080051);
    // The nesting makes each later lookup run only after every earlier one succeeded, so the chain
    // stops at the first missing view.
    if(appBarLayout != null) {
      missingId = 0x7F0800AB;
      coordinatorLayout = ViewBindings.findChildViewById(view, 0x7F0800AB);
      if(coordinatorLayout != null) {
        missingId = 0x7F0800AC;
        textView1 = ViewBindings.findChildViewById(view, 0x7F0800AC);
        // Worked case: the app bar and coordinator are present but 0x7F0800AC is absent. missingId
        // holds 0x7F0800AC when this third test fails, and none of the remaining 65 lookups run.
        // The exception names that resource alone, even if other views are also missing.
        if(textView1 != null) {
          missingId = 0x7F08013A;
          // The five image views are looked up in the order 0x7F08013A, 0x7F08016F, 0x7F08013F,
          // 0x7F080171, 0x7F080181, which is not ascending. When several are missing, the one
          // reported follows this lookup order, not numeric order.
          imageView1 = ViewBindings.findChildViewById(view, 0x7F08013A);
          if(imageView1 != null) {
            missingId = 0x7F08016F;
            imageView2 = ViewBindings.findChildViewById(view, 0x7F08016F);
            if(imageView2 != null) {
              missingId = 0x7F08013F;
              imageView3 = ViewBindings.findChildViewById(view, 0x7F08013F);
              if(imageView3 != null) {
                missingId = 0x7F080171;
                imageView4 = ViewBindings.findChildViewById(view, 0x7F080171);
                if(imageView4 != null) {
                  missingId = 0x7F080181;
                  imageView5 = ViewBindings.findChildViewById(view, 0x7F080181);
                  if(imageView5 != null) {
                    missingId = 0x7F0801CB;
                    // Seven linear layouts come next, then one RelativeLayout, then six more
                    // linear layouts. The variable numbers follow this lookup order, so
                    // linearLayout8 is looked up after relativeLayout1 and is passed after it in
                    // the constructor call.
                    linearLayout1 = ViewBindings.findChildViewById(view, 0x7F0801CB);
                    if(linearLayout1 != null) {
                      missingId = 0x7F0801AB;
                      linearLayout2 = ViewBindings.findChildViewById(view, 0x7F0801AB);
                      if(linearLayout2 != null) {
                        missingId = 0x7F0801AF;
                        linearLayout3 = ViewBindings.findChildViewById(view, 0x7F0801AF);
                        if(linearLayout3 != null) {
                          missingId = 0x7F0801DC;
                          linearLayout4 = ViewBindings.findChildViewById(view, 0x7F0801DC);
                          if(linearLayout4 != null) {
                            missingId = 0x7F0801DE;
                            linearLayout5 = ViewBindings.findChildViewById(view, 0x7F0801DE);
                            if(linearLayout5 != null) {
                              missingId = 0x7F0801B2;
                              linearLayout6 = ViewBindings.findChildViewById(view, 0x7F0801B2);
                              if(linearLayout6 != null) {
                                missingId = 0x7F0801B4;
                                linearLayout7 = ViewBindings.findChildViewById(view, 0x7F0801B4);
                                if(linearLayout7 != null) {
                                  missingId = 0x7F0801E6;
                                  // This RelativeLayout sits between linearLayout7 and
                                  // linearLayout8 both in the lookup chain and in the constructor
                                  // parameters. Because the call is positional, moving it in one
                                  // place only breaks compilation. Swapping two linear layouts, by
                                  // contrast, compiles without complaint, since their types match.
                                  relativeLayout1 = ViewBindings.findChildViewById(view, 0x7F0801E6);
                                  if(relativeLayout1 != null) {
                                    missingId = 0x7F0801F3;
                                    linearLayout8 = ViewBindings.findChildViewById(view, 0x7F0801F3);
                                    if(linearLayout8 != null) {
                                      missingId = 0x7F0801EF;
                                      linearLayout9 = ViewBindings.findChildViewById(view, 0x7F0801EF);
                                      if(linearLayout9 != null) {
                                        missingId = 0x7F0801F0;
                                        linearLayout10 = ViewBindings.findChildViewById(view, 0x7F0801F0);
                                        if(linearLayout10 != null) {
                                          missingId = 0x7F0801F1;
                                          linearLayout11 = ViewBindings.findChildViewById(view, 0x7F0801F1);
                                          if(linearLayout11 != null) {
                                            missingId = 0x7F0801F2;
                                            linearLayout12 = ViewBindings.findChildViewById(view, 0x7F0801F2);
                                            if(linearLayout12 != null) {
                                              missingId = 0x7F080219;
                                              linearLayout13 = ViewBindings.findChildViewById(view, 0x7F080219);
                                              if(linearLayout13 != null) {
                                                missingId = 0x7F080228;
                                                nestedScrollView = ViewBindings.findChildViewById(view, 0x7F080228);
                                                if(nestedScrollView != null) {
                                                  missingId = 0x7F08028B;
                                                  // SmartRefreshLayout comes from an external library.
                                                  // A layout that puts a different widget under id
                                                  // 0x7F08028B gets a ClassCastException at this
                                                  // assignment rather than the missing-view
                                                  // NullPointerException.
                                                  refreshLayout = ViewBindings.findChildViewById(view, 0x7F08028B);
                                                  if(refreshLayout != null) {
                                                    missingId = 0x7F0802A3;
                                                    // Four relative layouts are found here, by ids
                                                    // 0x7F0802A3, 0x7F080294, 0x7F08029C and 0x7F0802B9
                                                    // in that order. Each is required: a null result for
                                                    // any of them ends the chain.
                                                    relativeLayout2 = ViewBindings.findChildViewById(view, 0x7F0802A3);
                                                    if(relativeLayout2 != null) {
                                                      missingId = 0x7F080294;
                                                      relativeLayout3 = ViewBindings.findChildViewById(view, 0x7F080294);
                                                      if(relativeLayout3 != null) {
                                                        missingId = 0x7F08029C;
                                                        relativeLayout4 = ViewBindings.findChildViewById(view, 0x7F08029C);
                                                        if(relativeLayout4 != null) {
                                                          missingId = 0x7F0802B9;
                                                          relativeLayout5 = ViewBindings.findChildViewById(view, 0x7F0802B9);
                                                          if(relativeLayout5 != null) {
                                                            missingId = 0x7F0802CC;
                                                            // Four RecyclerView lookups follow. Only their
                                                            // presence is checked; this class sets no adapter or
                                                            // layout manager on them.
                                                            recyclerView1 = ViewBindings.findChildViewById(view, 0x7F0802CC);
                                                            if(recyclerView1 != null) {
                                                              missingId = 0x7F0802D7;
                                                              recyclerView2 = ViewBindings.findChildViewById(view, 0x7F0802D7);
                                                              if(recyclerView2 != null) {
                                                                missingId = 0x7F0802C8;
                                                                recyclerView3 = ViewBindings.findChildViewById(view, 0x7F0802C8);
                                                                if(recyclerView3 != null) {
                                                                  missingId = 0x7F0802C9;
                                                                  recyclerView4 = ViewBindings.findChildViewById(view, 0x7F0802C9);
                                                                  if(recyclerView4 != null) {
                                                                    missingId = 0x7F080328;
                                                                    // The TabLayout is looked up here, but the ViewPager
                                                                    // only comes last, after all text views and the
                                                                    // divider. So a layout missing both reports the tab
                                                                    // layout's id, 0x7F080328.
                                                                    tabLayout = ViewBindings.findChildViewById(view, 0x7F080328);
                                                                    if(tabLayout != null) {
                                                                      missingId = 0x7F08034E;
                                                                      // The ids used here for the TipLayout and above for
                                                                      // the refresh layout, 0x7F08034E and 0x7F08028B, are
                                                                      // the same ids FragmentMyOrderBinding looks up for
                                                                      // its own TipLayout and SmartRefreshLayout.
                                                                      tipLayout = ViewBindings.findChildViewById(view, 0x7F08034E);
                                                                      if(tipLayout != null) {
                                                                        missingId = 0x7F0803DF;
                                                                        // Here begins a run of 32 text view lookups,
                                                                        // textView2 through textView33, the longest uniform
                                                                        // stretch of the chain. textView1 was looked up
                                                                        // third in the chain, so the numbering follows
                                                                        // lookup order rather than grouping by view type.
                                                                        textView2 = ViewBindings.findChildViewById(view, 0x7F0803DF);
                                                                        if(textView2 != null) {
                                                                          missingId = 0x7F08036C;
                                                                          textView3 = ViewBindings.findChildViewById(view, 0x7F08036C);
                                                                          if(textView3 != null) {
                                                                            missingId = 0x7F0803F9;
                                                                            textView4 = ViewBindings.findChildViewById(view, 0x7F0803F9);
                                                                            if(textView4 != null) {
                                                                              missingId = 0x7F080409;
                                                                              textView5 = ViewBindings.findChildViewById(view, 0x7F080409);
                                                                              if(textView5 != null) {
                                                                                missingId = 0x7F08040A;
                                                                                textView6 = ViewBindings.findChildViewById(view, 0x7F08040A);
                                                                                if(textView6 != null) {
                                                                                  missingId = 0x7F08040C;
                                                                                  textView7 = ViewBindings.findChildViewById(view, 0x7F08040C);
                                                                                  if(textView7 != null) {
                                                                                    missingId = 0x7F08040D;
                                                                                    textView8 = ViewBindings.findChildViewById(view, 0x7F08040D);
                                                                                    if(textView8 != null) {
                                                                                      missingId = 0x7F08040E;
                                                                                      textView9 = ViewBindings.findChildViewById(view, 0x7F08040E);
                                                                                      if(textView9 != null) {
                                                                                        missingId = 0x7F08040F;
                                                                                        textView10 = ViewBindings.findChildViewById(view, 0x7F08040F);
                                                                                        if(textView10 != null) {
                                                                                          missingId = 0x7F080412;
                                                                                          textView11 = ViewBindings.findChildViewById(view, 0x7F080412);
                                                                                          if(textView11 != null) {
                                                                                            missingId = 0x7F080426;
                                                                                            textView12 = ViewBindings.findChildViewById(view, 0x7F080426);
                                                                                            if(textView12 != null) {
                                                                                              // Ids in this run mostly rise in small steps, such
                                                                                              // as 0x7F08040C then 0x7F08040D, but the chain also
                                                                                              // jumps back, as here from 0x7F080426 to 0x7F080391.
                                                                                              // Nothing in bind depends on id order, only on each
                                                                                              // id resolving to a child.
                                                                                              missingId = 0x7F080391;
                                                                                              textView13 = ViewBindings.findChildViewById(view, 0x7F080391);
                                                                                              if(textView13 != null) {
                                                                                                missingId = 0x7F080398;
                                                                                                textView14 = ViewBindings.findChildViewById(view, 0x7F080398);
                                                                                                if(textView14 != null) {
                                                                                                  missingId = 0x7F080452;
                                                                                                  textView15 = ViewBindings.findChildViewById(view, 0x7F080452);
                                                                                                  if(textView15 != null) {
                                                                                                    missingId = 0x7F08045D;
                                                                                                    textView16 = ViewBindings.findChildViewById(view, 0x7F08045D);
                                                                                                    if(textView16 != null) {
                                                                                                      missingId = 0x7F080478;
                                                                                                      textView17 = ViewBindings.findChildViewById(view, 0x7F080478);
                                                                                                      if(textView17 != null) {
                                                                                                        // Worked case: if everything through textView17 is
                                                                                                        // present but 0x7F0803A9 is absent, 50 lookups have
                                                                                                        // succeeded and this 51st one fails. missingId is
                                                                                                        // 0x7F0803A9, the message names that resource, and
                                                                                                        // none of the remaining 17 lookups run.
                                                                                                        missingId = 0x7F0803A9;
                                                                                                        textView18 = ViewBindings.findChildViewById(view, 0x7F0803A9);
                                                                                                        if(textView18 != null) {
                                                                                                          missingId = 0x7F0803AA;
                                                                                                          textView19 = ViewBindings.findChildViewById(view, 0x7F0803AA);
                                                                                                          if(textView19 != null) {
                                                                                                            missingId = 0x7F08048F;
                                                                                                            textView20 = ViewBindings.findChildViewById(view, 0x7F08048F);
                                                                                                            if(textView20 != null) {
                                                                                                              missingId = 0x7F080490;
                                                                                                              textView21 = ViewBindings.findChildViewById(view, 0x7F080490);
                                                                                                              if(textView21 != null) {
                                                                                                                missingId = 0x7F080491;
                                                                                                                textView22 = ViewBindings.findChildViewById(view, 0x7F080491);
                                                                                                                if(textView22 != null) {
                                                                                                                  missingId = 0x7F080492;
                                                                                                                  textView23 = ViewBindings.findChildViewById(view, 0x7F080492);
                                                                                                                  if(textView23 != null) {
                                                                                                                    missingId = 0x7F080493;
                                                                                                                    textView24 = ViewBindings.findChildViewById(view, 0x7F080493);
                                                                                                                    if(textView24 != null) {
                                                                                                                      missingId = 0x7F080494;
                                                                                                                      textView25 = ViewBindings.findChildViewById(view, 0x7F080494);
                                                                                                                      if(textView25 != null) {
                                                                                                                        missingId = 0x7F080499;
                                                                                                                        textView26 = ViewBindings.findChildViewById(view, 0x7F080499);
                                                                                                                        if(textView26 != null) {
                                                                                                                          missingId = 0x7F0803AE;
                                                                                                                          textView27 = ViewBindings.findChildViewById(view, 0x7F0803AE);
                                                                                                                          if(textView27 != null) {
                                                                                                                            missingId = 0x7F0803AF;
                                                                                                                            textView28 = ViewBindings.findChildViewById(view, 0x7F0803AF);
                                                                                                                            if(textView28 != null) {
                                                                                                                              missingId = 0x7F0804BB;
                                                                                                                              textView29 = ViewBindings.findChildViewById(view, 0x7F0804BB);
                                                                                                                              if(textView29 != null) {
                                                                                                                                missingId = 0x7F0803BE;
                                                                                                                                textView30 = ViewBindings.findChildViewById(view, 0x7F0803BE);
                                                                                                                                if(textView30 != null) {
                                                                                                                                  missingId = 0x7F0804E7;
                                                                                                                                  textView31 = ViewBindings.findChildViewById(view, 0x7F0804E7);
                                                                                                                                  if(textView31 != null) {
                                                                                                                                    missingId = 0x7F0804E8;
                                                                                                                                    textView32 = ViewBindings.findChildViewById(view, 0x7F0804E8);
                                                                                                                                    if(textView32 != null) {
                                                                                                                                      missingId = 0x7F0804E9;
                                                                                                                                      textView33 = ViewBindings.findChildViewById(view, 0x7F0804E9);
                                                                                                                                      if(textView33 != null) {
                                                                                                                                        missingId = 0x7F080501;
                                                                                                                                        // Because the divider is typed as plain View, this
                                                                                                                                        // lookup accepts any view class. Apart from the
                                                                                                                                        // root, its result is the only one the constructor
                                                                                                                                        // stores.
                                                                                                                                        divider = ViewBindings.findChildViewById(view, 0x7F080501);
                                                                                                                                        if(divider != null) {
                                                                                                                                          missingId = 0x7F0804FF;
                                                                                                                                          // The ViewPager is the 68th and last lookup.
                                                                                                                                          // Reaching its success branch means every required
                                                                                                                                          // view was found.
                                                                                                                                          viewPager = ViewBindings.findChildViewById(view, 0x7F0804FF);
                                                                                                                                          if(viewPager != null) {
                                                                                                                                            // Builds the binding only after all lookups have
                                                                                                                                            // passed. The root is cast to RelativeLayout only
                                                                                                                                            // here, at the very end. So a root of another class
                                                                                                                                            // is caught only once every child lookup has
                                                                                                                                            // succeeded, and it surfaces as ClassCastException
                                                                                                                                            // rather than the NullPointerException below.
                                                                                                                                            return new FragmentMineBinding(((RelativeLayout)view), appBarLayout, coordinatorLayout, textView1, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, relativeLayout1, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, nestedScrollView, refreshLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, recyclerView1, recyclerView2, recyclerView3, recyclerView4, tabLayout, tipLayout, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView31, textView32, textView33, divider, viewPager);
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only by falling out of the nested ifs, which happens exactly when some lookup
    // returned null; missingId then holds that lookup's id. getResourceName turns the id into the
    // full resource name for the message. The exception is a NullPointerException even though
    // nothing null was dereferenced, so code that handles missing-view failures must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
  }

  /**
   * Meets the ViewBinding contract with a covariant RelativeLayout return type, so callers get the
   * root without casting. Every call returns the same view object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
