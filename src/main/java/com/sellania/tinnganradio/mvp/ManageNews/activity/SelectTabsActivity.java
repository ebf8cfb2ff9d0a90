/*
 * Lets the user choose which categories to follow for news, video or radio, picked by the intent's
 * TYPE extra (1, 2 or 3, default 1). setUp reads the type, binds the views, attaches the list
 * adapter and the complete button, then loadData fills categoryList from the application cache or
 * from Utilities. Each row tap flips an item's follow flag, adjusts mSelectedNumber, rebuilds the
 * comma-joined id string in sortCategory and refreshes the button. Pressing complete hands
 * sortCategory to the presenter and AppStateProvider and closes the screen, starting MainActivity
 * only for news.
 */
package com.sellania.tinnganradio.mvp.ManageNews.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.thefinestartist.finestwebview.FinestWebView;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.activity.BaseActivity;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ManageNews.Adapter.SelectTabsAdapter;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.ISelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectTabsActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, ISelectTabsView {
    @Inject
    ISelectTabsPresenter<ISelectTabsView> mPresenter;

    SelectTabsAdapter mAdapter;
    ListView mListView;
    Button mCompleteButton;
    ProgressBar mProgress;
    /**
     * Category kind: 1 news, 2 video, 3 radio; the value is read from the intent in setUp.
     */
    int type = 1;
    /**
     * Count of taps that turned follow on minus those that turned it off; it starts at 0 and is
     * not seeded from items already followed.
     */
    int mSelectedNumber = 0;
    TextView mAgreePolicyTv;

    /**
     * Starts as the same list the adapter is built on; loadData may point this field at another
     * list, so the adapter's backing list is then refilled from it.
     */
    ArrayList<CategoryModel> categoryList = new ArrayList<>();
    /**
     * Comma-joined ids of the followed categories, rebuilt by saveData after every tap.
     */
    private String sortCategory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_categories);
        getActivityComponent().inject(this);
        // Attaching before setUp has the presenter ready for the complete button, which calls it.
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        Intent intent = getIntent();
        if (intent != null) {
            // Opening the video or radio picker marks that first visit as done in AppStateProvider
            // straight away, before any choice is made.
            type = intent.getIntExtra("TYPE", 1);
            if (type == 2) {
                AppStateProvider.getInstance().setFirstEntryVideo(false);
            }
            if (type == 3) {
                AppStateProvider.getInstance().setFirstEntryRadio(false);
            }
        }
        mListView = (ListView) findViewById(R.id.cateListView);
        mCompleteButton = (Button) findViewById(R.id.button_complete);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mAgreePolicyTv = findViewById(R.id.tvAgreePolicy);
        // Sets the button's first state from mSelectedNumber, which is 0 here, so news starts
        // disabled and the other types start as skip.
        enableCompleteButton();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCompleteButton.setStateListAnimator(null);
        }

        mAdapter = new SelectTabsAdapter(this, R.layout.adapter_select_categories, categoryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mCompleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar replaces the button before saving, so the button cannot be
                // pressed a second time.
                mProgress.setVisibility(View.VISIBLE);
                mCompleteButton.setVisibility(View.GONE);
                SelectTabsActivity.this.saveInCateCache();
                SelectTabsActivity.this.setAppLauchStatus();
                startApp();
            }
        });
        handleAgreePolicy();
        loadData();
    }

    private void startApp() {
        // Only the news flow continues into MainActivity; for video and radio the activity just
        // finishes.
        if (type == 1) {
            startActivity(new Intent(SelectTabsActivity.this, MainActivity.class));
        }
        finish();
    }

    private void loadData() {
        // Nothing is loaded unless the app holds a news list; news and video then take the app's
        // cached list and fall back to Utilities when it is empty, storing the result back in the
        // app.
        if (((MvpApp) getApplication()).getNewsCategoryList() != null) {
            if (type == 1) {
                categoryList = ((MvpApp) getApplication()).getNewsCategoryList();
                try {
                    if (categoryList.size() == 0) {
                        categoryList = Utilities.getListCategoryNews(SelectTabsActivity.this);
                        ((MvpApp) getApplication()).setNewsCategoryList(categoryList);
                    }
                } catch (Exception e) {
                }
            } else if (type == 2) {
                categoryList = ((MvpApp) getApplication()).getVideoCategoryList();
                try {
                    if (categoryList.size() == 0) {
                        categoryList = Utilities.getListCategoryVideo(SelectTabsActivity.this);
                        ((MvpApp) getApplication()).setVideoCategoryList(categoryList);
                    }
                } catch (Exception e) {
                }
            } else if (type == 3) {
                // The radio branch takes no list from the app cache, so categoryList is still the
                // initial empty list and the radio categories come from Utilities and are then
                // stored in the app.
                try {
                    if (categoryList.size() == 0) {
                        categoryList = Utilities.getListCategoryRadio(SelectTabsActivity.this);
                        ((MvpApp) getApplication()).setRadioCategoryList(categoryList);
                    }
                } catch (Exception e) {
                }
            }
        }
        // clear and addAll act on the adapter's backing list, the list passed in setUp, so the
        // rows mirror the current categoryList items.
        mAdapter.clear();

        mAdapter.addAll(categoryList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexing categoryList matches the clicked row because loadData put the same items in the
        // same order into the adapter.
        CategoryModel item = categoryList.get(position);
        if (item.isFollow()) {
            mSelectedNumber -= 1;
            item.setFollow(false);
        } else {
            mSelectedNumber += 1;
            item.setFollow(true);
        }
        // The id string and the button state are refreshed on every tap, so complete always sends
        // the current selection.
        saveData();
        enableCompleteButton();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * news needs at least three followed tabs to complete; other types can always complete or skip
     */
    private void enableCompleteButton() {
        if (type == 1) {
            // News needs at least three followed items; e.g. after taps on three distinct
            // unfollowed rows mSelectedNumber is 3 and the button enables.
            boolean enable = mSelectedNumber >= 3;
            mCompleteButton.setEnabled(enable);
            mCompleteButton.setText(getString(enable ? R.string.select_cate_button_completed : R.string.select_cate_button_uncompleted));
        } else {
            // For video and radio the button stays enabled, and two or more selections change its
            // label from skip to completed.
            boolean enable = mSelectedNumber >= 2;
            mCompleteButton.setEnabled(true);
            mCompleteButton.setText(getString(enable ? R.string.select_cate_button_completed : R.string.skip));
        }
    }

    private void handleAgreePolicy() {
        try {
            // The clickable, underlined and italic spans all cover characters 15 to 33 of the
            // policy string; if the string were shorter, setSpan would throw, the empty catch
            // would absorb it, and the text view would keep its layout text.
            SpannableString spannableString = new SpannableString(getString(R.string.policy_agree));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        new FinestWebView.Builder(SelectTabsActivity.this)
                                .titleDefault("NetNews")
                                .showSwipeRefreshLayout(false)
                                .webViewJavaScriptEnabled(true)
                                .showMenuOpenWith(false)
                                .show("http://vip.portal.example/quy-dinh-su-dung-dich-vu.html");
                        Utilities.trackingEvent("V3_MORE", "POLICY", "", "");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Recolours the link and drops ClickableSpan's own underline, so the separate
                    // UnderlineSpan is what draws the underline.
                    ds.setColor(SelectTabsActivity.this.getResources().getColor(R.color.textColorSecond));
                    ds.setUnderlineText(false);
                }

            }, 15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(),
                    15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.ITALIC),
                    15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAgreePolicyTv.setText(spannableString);
            // LinkMovementMethod is what makes the ClickableSpan react to taps, and the
            // transparent highlight hides the press colour.
            mAgreePolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
            mAgreePolicyTv.setHighlightColor(Color.TRANSPARENT);
        } catch (final Exception ignore) {
        }
    }

    //************************************************************************************************//
    //************************************* -- MVP for Setting -- ************************************//
    //**********************************************************************************************//
    private void saveData() {
        ArrayList<CategoryModel> listItems = new ArrayList<>();
        String fInCate = "";
        // Followed items are collected in list order, so sortCategory follows the displayed order;
        // e.g. followed ids 4 and 9 give "4,9", and none followed gives "".
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).isFollow()) {
                listItems.add(categoryList.get(i));
            }
        }
        if (listItems.size() != 0) {
            for (int i = 0; i < listItems.size(); i++) {
                fInCate += listItems.get(i).getId();
                if (i != listItems.size() - 1) {
                    fInCate += ",";
                }
            }
        }

        sortCategory = fInCate;
    }

    private void saveInCateCache() {
        // The presenter update happens only with two or more selections; with fewer,
        // setAppLauchStatus still stores sortCategory.
        if (mSelectedNumber >= 2) {
            mPresenter.updateSettingCategory(sortCategory, type);
        }
    }

    private void setAppLauchStatus() {
        // Saved per type, so each category kind keeps its own choice.
        AppStateProvider.getInstance().setSortCategory(type, sortCategory);

    }
}
