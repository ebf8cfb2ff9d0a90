/*
 * Shows a full-screen swipeable gallery of the images passed in the launching intent. It starts at
 * a given index and keeps a "current / total" counter in step with the pager. onCreate reads the
 * "position" int and the serialized "listImage" model from the intent, and hands the list of paths
 * to SlideImageAdapter on the ViewPager. It then updates the counter each time a page is selected.
 * setUp, called last, makes the close button finish the activity.
 */
package com.sellania.tinnganradio.mvp.SlideImage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.activity.BaseActivity;
import com.sellania.tinnganradio.model.ListImageModel;

public class SlideImageActivity extends BaseActivity {

    private ViewPager viewPager;
    private SlideImageAdapter adapter;
    private TextView tvCount;
    private ImageView btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tvCount = (TextView) findViewById(R.id.tvCount);
        btnClose = (ImageView) findViewById(R.id.btnClose);
        Intent intent = getIntent();
        // Position defaults to 0 when absent and is zero-based, so the counter shows position + 1;
        // index 2 of 5 images reads "3 / 5".
        int position = intent.getIntExtra("position", 0);
        final ListImageModel listImage = (ListImageModel) intent.getSerializableExtra("listImage");

        // When the model or its list is null, no adapter is set, the pager stays empty and the
        // counter keeps whatever text the layout gives it.
        if (listImage != null && listImage.getListImage() != null) {
            tvCount.setText((position + 1) + " / " + listImage.getListImage().size());
            adapter = new SlideImageAdapter(SlideImageActivity.this, listImage.getListImage());
            viewPager.setAdapter(adapter);
            // The current item is set only after the adapter is attached, since the pager has no
            // pages to select before that.
            viewPager.setCurrentItem(position);
        }

        // The listener captures the same final listImage, so it repeats the null check instead of
        // relying on an adapter being present.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (listImage != null && listImage.getListImage() != null) {
                    tvCount.setText((position + 1) + " / " + listImage.getListImage().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setUp uses btnClose, so it must stay after the findViewById calls above.
        setUp();
    }

    @Override
    protected void setUp() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
