/*
 * Lets the user choose which categories to follow for one content type, taken from the "TYPE"
 * argument, which defaults to 2. setUp sets the header for types 2 and 3, wires the list and the
 * complete button, and builds the policy link, then loadData fills the adapter from the
 * application's category lists, calling Utilities loaders when a list is empty. Each tap flips a
 * category's follow flag and keeps mSelectedNumber, sortCategory and the button text in step. On
 * complete with at least two followed, sortCategory goes to the presenter, AppStateProvider and an
 * EditCategoryEvent before the screen closes through back.
 */
package com.sellania.tinnganradio.mvp.ManageNews.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thefinestartist.finestwebview.FinestWebView;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.EditCategoryEvent;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ManageNews.Adapter.SelectTabsAdapter;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.ISelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectTabsFragment extends BaseFragment implements AdapterView.OnItemClickListener, ISelectTabsView {

    @BindView(R.id.cateListView)
    ListView mListView;
    @BindView(R.id.button_complete)
    Button mCompleteButton;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tvAgreePolicy)
    TextView mAgreePolicyTv;
    @BindView(R.id.image_select_header)
    ImageView imageViewHeader;
    @BindView(R.id.header_select)
    TextView tvHeader;

    /**
     * Content type code: 1 uses the news list and needs three picks to enable the button, 2 uses
     * the video list, and 3 uses the radio list.
     */
    int type;

    SelectTabsAdapter mAdapter;
    /**
     * Counts followed categories. It is set from the follow flags of the loaded list, then
     * updated by the follow toggles made on this screen.
     */
    int mSelectedNumber;
    ArrayList<CategoryModel> categoryList;
    /**
     * Comma-joined ids of followed categories, with a trailing comma, rebuilt by saveData;
     * followed ids 4 and 7 give "4,7,".
     */
    private String sortCategory = "";

    @Inject
    ISelectTabsPresenter<ISelectTabsView> mPresenter;

    /**
     * The empty list keeps saveData and onItemClick free of null before loadData runs, and type
     * stays 2 until setUp reads the arguments.
     */
    public SelectTabsFragment() {
        type = 2;
        mSelectedNumber = 0;
        categoryList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_select_categories, container, false);

        // Injection must come before onAttach, since mPresenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);

        mPresenter.onAttach(this);

        // Views are bound here, so setUp, which runs later in onViewCreated, can use the bound
        // fields.
        setUnBinder(ButterKnife.bind(this, view));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    /**
     * A null bundle or one without "TYPE" leaves the fragment on type 2.
     */
    public static synchronized SelectTabsFragment newInstance(Bundle args) {
        SelectTabsFragment fragment = new SelectTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUp(View view) {
        Bundle args = getArguments();
        if (args != null){
            this.type = args.getInt("TYPE", 2);
        }

        if (this.type == 2) {
            // This first-entry flag is cleared as soon as the screen is set up, not when the user
            // completes.
            AppStateProvider.getInstance().setFirstEntryVideo(false);
            imageViewHeader.setImageResource(R.drawable.icon_tab_tv);
            tvHeader.setText(getString(R.string.select_cate_video_title));
        }



        if (this.type == 3) {
            AppStateProvider.getInstance().setFirstEntryRadio(false);
            imageViewHeader.setImageResource(R.drawable.icon_tab_radio);
            tvHeader.setText(getString(R.string.select_cate_radio_title));
        }

        // mSelectedNumber is still 0 here, so the button shows the uncompleted or skip text until
        // loadData recounts.
        enableCompleteButton();

        if (Build.VERSION.SDK_INT >= 21) {
            // setStateListAnimator exists only from API 21, and passing null removes the button's
            // default press animation.
            mCompleteButton.setStateListAnimator(null);
        }

        //Category Adapter
        mAdapter = new SelectTabsAdapter(getContext(), R.layout.adapter_select_categories, new ArrayList<CategoryModel>());
        //ListView
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mCompleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hiding the button before saving keeps a second tap from repeating the save and
                // the back navigation.
                mProgress.setVisibility(View.VISIBLE);
                mCompleteButton.setVisibility(View.GONE);

                saveInCateCache();
                setAppLauchStatus();

                // Saving runs before onBackPressed, so the stored order and the posted event exist
                // before the screen closes.
                getBaseActivity().onBackPressed();
            }
        });

        handleAgreePolicy();

        loadData();
    }

    private void loadData() {
        // When the application's news list is null, nothing is loaded and categoryList keeps its
        // previous contents for every type.
        if (((MvpApp) getBaseActivity().getApplication()).getNewsCategoryList() != null) {
            if (type == 1) {

                categoryList = ((MvpApp) getBaseActivity().getApplication()).getNewsCategoryList();

                try {
                    if (categoryList.size() == 0) {
                        categoryList = Utilities.getListCategoryNews(getBaseActivity());
                        ((MvpApp) getBaseActivity().getApplication()).setNewsCategoryList(categoryList);
                    }
                } catch (Exception ex){

                }
            } else if (type == 2) {
                categoryList = ((MvpApp) getBaseActivity().getApplication()).getVideoCategoryList();

                try {
                    if (categoryList.size() == 0) {
                        categoryList = Utilities.getListCategoryVideo(getBaseActivity());
                        ((MvpApp) getBaseActivity().getApplication()).setVideoCategoryList(categoryList);
                    }
                } catch (Exception ex) {

                }
            } else if (type == 3){
                try {
                    if (categoryList.size() == 0) {
                        categoryList = Utilities.getListCategoryRadio(getBaseActivity());
                        ((MvpApp) getBaseActivity().getApplication()).setRadioCategoryList(categoryList);
                    }
                } catch (Exception ex) {

                }
            }
        }

        // The adapter was built on its own list object. Its items are replaced here so adapter
        // positions match categoryList indexes, which onItemClick relies on.
        mAdapter.clear();
        mAdapter.addAll(categoryList);
        mAdapter.notifyDataSetChanged();

        // The count is rebuilt from the flags instead of being adjusted, so a repeated load does
        // not add twice; three followed out of five gives 3.
        mSelectedNumber = 0;
        for (CategoryModel category : categoryList) {
            if (category.isFollow()) {
                mSelectedNumber++;
            }
        }
        // saveData runs before the button update, so sortCategory matches the loaded flags even
        // when the user taps nothing.
        saveData();
        enableCompleteButton();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //Set follow (true / false)
        CategoryModel category = categoryList.get(position);
        // With a count of 2, tapping a followed item sets its flag false and the count to 1, which
        // changes the button text for types other than 1.
        if (category.isFollow()) {
            mSelectedNumber--;
            category.setFollow(false);
        } else {
            mSelectedNumber++;
            category.setFollow(true);
        }
        saveData();
        //Cập nhật trạng thái của complete button
        enableCompleteButton();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Cập nhật nút complete theo số lượng tab được chọn.
     * Tin tức: chỉ enable khi chọn từ 3 tab trở lên.
     * Loại khác: luôn enable, hiển thị "skip" khi chọn ít hơn 2 tab.
     */
    private void enableCompleteButton() {
        // Type 1 with 2 picks gives a disabled button. Type 2 with 1 pick gives an enabled skip
        // button, and tapping it saves nothing, because the save steps need at least 2.
        if (type == 1) {
            boolean isEnabled = (mSelectedNumber >= 3);
            mCompleteButton.setEnabled(isEnabled);
            mCompleteButton.setText(isEnabled ?  getString(R.string.select_cate_button_completed) :  getString(R.string.select_cate_button_uncompleted));
        } else {
            boolean isEnabled = (mSelectedNumber >= 2);
            mCompleteButton.setEnabled(true);
            mCompleteButton.setText(isEnabled ? getString(R.string.select_cate_button_completed) : getString(R.string.skip));
        }
    }

    private void handleAgreePolicy() {
        try {

            // The clickable, underline and italic spans share one fixed range, so policy_agree
            // must be at least that long; if it is shorter, setSpan throws and the outer catch
            // leaves the text view unchanged.
            SpannableString ss = new SpannableString(getString(R.string.policy_agree));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {

                    try {
                        // Opens the policy page in an in-app web view with JavaScript on, then
                        // records a tracking event.
                        new FinestWebView.Builder(getBaseActivity()).titleDefault("NetNews")
                                .showSwipeRefreshLayout(false).webViewJavaScriptEnabled(true)
                                .showMenuOpenWith(false)
                                .show("http://news-app.example/quy-dinh-su-dung-dich-vu.html");
                        Utilities.trackingEvent("V3_MORE", "POLICY", "", "");

                    } catch (Exception ex) {

                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the default link colour and underline, and the lines below
                    // then replace the colour and turn off the underline.
                    super.updateDrawState(ds);
                    try {
                        ds.setColor(getResources().getColor(R.color.textColorSecond));//Tác dụng : Đổi màu textView
                        ds.setUnderlineText(false);// Tác dụng :  Xoá gạch chân
                    } catch (Exception ex){

                    }
                }
            };
            ss.setSpan(clickableSpan, 15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), 15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            mAgreePolicyTv.setText(ss);
            // Without LinkMovementMethod the ClickableSpan receives no taps, and the transparent
            // highlight hides the press highlight.
            mAgreePolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
            mAgreePolicyTv.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception ex){

        }

    }

    private void saveData() {
        // The string is built in a local variable and assigned to the field only when complete.
        String sortCategory = "";
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryModel categoryModel = categoryList.get(i);
            if (categoryModel.isFollow()) {
                sortCategory += categoryModel.getId() + ",";
            }
        }
        this.sortCategory = sortCategory;
    }

    private void saveInCateCache() {
        // This threshold is 2 for every type, so for type 1 it is reached only after the button,
        // which needs 3, is enabled.
        if (mSelectedNumber >= 2) {
            mPresenter.updateSettingCategory(sortCategory, type);
        }
    }

    private void setAppLauchStatus() {
        if (mSelectedNumber >= 2) {

            // The order is stored for this type, then EditCategoryEvent is posted on the default
            // EventBus for its subscribers.
            AppStateProvider.getInstance().setSortCategory(type, sortCategory);

            //Cập nhật default category
            EventBus.getDefault().post(new EditCategoryEvent(sortCategory, type, true));
        }

    }

}
