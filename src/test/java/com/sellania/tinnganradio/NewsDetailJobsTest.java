/*
 * Drives the app's article screen under Robolectric. Each test calls openArticle first: it
 * launches MainActivity, picks an article from the home data's second section, taps it in the home
 * list and waits until its rows load. The tests then check the header and body blocks, the pager
 * of related articles and the history it writes, the "more" sheet, the links in the text, the
 * audio player, the picture gallery and inline video. Expected values come from blocking
 * DataManager calls to the same sources the screens use, so screen content is compared with data
 * rather than with constants. The activity and article fields are set by openArticle and read by
 * every other helper.
 */
package com.sellania.tinnganradio;

import static com.sellania.tinnganradio.NewsScreens.list;
import static com.sellania.tinnganradio.NewsScreens.row;
import static com.sellania.tinnganradio.NewsScreens.rows;
import static com.sellania.tinnganradio.NewsScreens.top;
import static com.sellania.tinnganradio.TestApp.pass;
import static com.sellania.tinnganradio.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sellania.kelib.core.music.core.Player;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsContentRequest;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment.SourceTopNowFragment;
import com.sellania.tinnganradio.mvp.SlideImage.SlideImageActivity;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * An article from the start: opened from the home list, its pager of
 * related articles, its "more" menu, the links inside it, its audio, its pictures and its video.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailJobsTest {

    /**
     * Set by openArticle; detail, pager and page all reach the screen through it.
     */
    private MainActivity activity;
    /**
     * The chosen item from the home list, set once by openArticle and kept as the reference for
     * titles, IDs and URLs in every assertion.
     */
    private NewsModel article;

    /**
     * Reaches the DataManager through the application singleton's component, the same instance the
     * screens use, so data written by the UI (history, bookmarks, font size) is visible here.
     */
    private static DataManager data() {
        return MvpApp.getInstance().getComponent().getDataManager();
    }

    /** The app from the start, with the latest section's first article (it has every block kind) open. */
    private RecyclerView openArticle() throws Exception {
        return openArticle(false);
    }

    /** With links: the latest section's first article with links in its text (and two pictures). */
    private RecyclerView openArticle(boolean withLinks) throws Exception {
        // Index 1 of the home data is the latest section; the loop has no break, but the null
        // check keeps the first item that qualifies, so without links that is simply the section's
        // first item.
        activity = TestApp.launchMain();
        for (NewsModel item : data().getNewsHome().blockingFirst().getData().get(1).getData()) {
            if (article == null && (!withLinks || hasLinks(content(item)))) {
                article = item;
            }
        }
        RecyclerView home = list(HomeNewsFragment.newInstance());
        // Clicks the home row whose texts include the article's title, which opens the detail
        // screen on top.
        row(home, NewsScreens.find(home, article.getTitle())).performClick();
        pass(activity, 500);
        // Page 0 of the detail pager is the article itself; later pages are the related articles.
        final RecyclerView page = list(page(0));
        final int blocks = content(article).getBody().size();
        // Waits until the list holds more rows than the body's blocks plus two, so that the rows
        // around the body, including the related reads, have loaded before any test reads them.
        assertTrue(until(activity, () -> page.getAdapter().getItemCount() > blocks + 2));
        return page;
    }

    /**
     * Casts whatever fragment is on top, so it is only valid while the article screen is showing;
     * after a link opens another screen, it would throw ClassCastException.
     */
    private MainNewsDetailFragment detail() {
        return (MainNewsDetailFragment) top(activity);
    }

    private ViewPager pager() {
        return detail().getView().findViewById(R.id.tab_view_pager);
    }

    /**
     * Asks the pager's adapter for the fragment at that position, which lets a test reach a page's
     * list without swiping to it first.
     */
    private Fragment page(int position) {
        return (Fragment) pager().getAdapter().instantiateItem(pager(), position);
    }

    /**
     * Checks the raw HTML of each block for an anchor tag; an empty body gives false.
     */
    private static boolean hasLinks(NewsModel content) {
        for (NewsDetailModel block : content.getBody()) {
            if (block.getContent().contains("<a href")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the full article (body blocks included) by its pid, cid and ID; the list item alone
     * does not carry the body.
     */
    private NewsModel content(NewsModel item) {
        return data().getNewsContent(new NewsContentRequest(item.getPid(), item.getCid(), item.getID()), 0)
                .blockingFirst().getData();
    }

    /** The first row of the article's list showing a block of this type. */
    private static int block(RecyclerView page, int type) {
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            if (page.getAdapter().getItemViewType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void anItemOpensItsArticleWithRelatedArticlesToSwipeTo() throws Exception {
        RecyclerView page = openArticle();
        NewsModel full = content(article);
        // Row 0 is the header; its first shown text is the title, and the source name is shown
        // upper-cased.
        List<String> header = TestApp.shownTexts(row(page, 0), false);
        assertEquals(article.getTitle(), header.get(0));
        assertTrue(header.contains(article.getSourceName().toUpperCase()));
        assertTrue(header.contains(article.getShapo()));
        String shown = rows(page).toString();
        for (NewsDetailModel block : full.getBody()) {
            // Only block types 1 and 4 are text; their HTML is turned into plain text the same way
            // before searching the joined row texts for it.
            if (block.getType() == 1 || block.getType() == 4) {
                assertTrue(block.getContent(), shown.contains(android.text.Html.fromHtml(block.getContent()).toString()));
            }
        }
        // Types 2, 3 and 5 are image, video and note blocks, as the assertion messages name them.
        assertTrue("image", block(page, 2) > 0);
        assertTrue("video", block(page, 3) > 0);
        assertTrue("note", block(page, 5) > 0);
        // The related reads, below the article.
        List<NewsModel> reads = data().getNewsRelate(new NewsContentRequest(article.getPid(), article.getID(), 1, 0))
                .blockingFirst().getData();
        assertTrue(shown.contains(reads.get(0).getTitle()));
        // The pages to swipe to: the other news of the article's category.
        List<NewsModel> related = data().getNewsRelateFromHome(new NewsContentRequest(article.getPid(), article.getID(), 1, 0))
                .blockingFirst().getData();
        // One page for the article plus one per news item of its category, so the count is 1 +
        // related.size().
        assertEquals(1 + related.size(), pager().getAdapter().getCount());
        // Opening the article writes one history entry.
        assertEquals(1, data().getListHistory(1).blockingFirst().size());

        // Moving the pager to page 1 shows the first related article, which adds a second history
        // entry whose ID is checked at index 1.
        pager().setCurrentItem(1);
        final RecyclerView next = list(page(1));
        assertTrue(until(activity, () -> next.getAdapter().getItemCount() > 1));
        assertEquals(related.get(0).getTitle(), TestApp.shownTexts(row(next, 0), false).get(0));
        assertEquals(2, data().getListHistory(1).blockingFirst().size());
        assertEquals(related.get(0).getID(), data().getListHistory(1).blockingFirst().get(1).getId().intValue());
    }

    /**
     * Each call taps the more button and returns the newest dialog's list; the tests open the
     * sheet afresh before each tap, since the last one checked (copy) leaves the sheet closed.
     */
    private RecyclerView moreMenu() {
        detail().getView().findViewById(R.id.btnMore).performClick();
        TestApp.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.findViewById(R.id.recycler);
    }

    @Test
    public void theMoreMenuSavesSharesCopiesAndSizesTheText() throws Exception {
        RecyclerView page = openArticle();
        TextView title = text(row(page, 0), R.id.tvTitle);
        float normal = title.getTextSize();

        RecyclerView menu = moreMenu();
        // The sheet has six rows: text size at 0, then share 1, bookmark 2, favorite 3, save
        // offline 4 and copy link 5, as the taps below use them.
        assertEquals(6, menu.getAdapter().getItemCount());
        row(menu, 0).findViewById(R.id.rbLarge).performClick();
        pass(activity, 300);
        // The large size scales the title by 1.3: a 20 px title becomes 26 px, with half a pixel
        // of tolerance; the choice is stored as font size 1.
        assertEquals(normal * 1.3f, text(row(page, 0), R.id.tvTitle).getTextSize(), 0.5f);
        assertEquals(1, data().getFontSizeCache());

        // Bookmark, favorite and offline are tapped from fresh sheets, and each list's first entry
        // must then be the article's ID.
        row(moreMenu(), 2).performClick();
        row(moreMenu(), 3).performClick();
        row(moreMenu(), 4).performClick();
        pass(activity, 300);
        assertEquals(article.getID(), data().getListBookmark(1).blockingFirst().get(0).getId().intValue());
        assertEquals(article.getID(), data().getListFavorite(1).blockingFirst().get(0).getId().intValue());
        assertEquals(article.getID(), data().getListOffline(1).blockingFirst().get(0).getId().intValue());

        row(moreMenu(), 1).performClick();
        // Share starts a chooser that wraps a send intent, whose text carries the article's URL.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(article.getUrl()));
        row(moreMenu(), 5).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(article.getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the URL on the clipboard and leaves the sheet closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksInAnArticleOpenAnArticleAnEventAPageAndTheSourcesNews() throws Exception {
        RecyclerView page = openArticle(true);
        // Starts at 1 to skip the header and stops at the first text row holding exactly three URL
        // spans; rows that row returns as null are skipped.
        int links = -1;
        for (int i = 1; i < page.getAdapter().getItemCount() && links < 0; i++) {
            View row = row(page, i);
            TextView content = row == null ? null : row.findViewById(R.id.tvContent);
            if (content != null && content.getText() instanceof android.text.Spanned
                    && ((android.text.Spanned) content.getText()).getSpans(0, content.length(), android.text.style.URLSpan.class).length == 3) {
                links = i;
            }
        }
        assertTrue("a text with links", links > 0);

        // A link to another article opens a new detail screen; the test rebuilds that article from
        // pid 1, cid 5 and ID 1000501 to fetch the title it must show.
        NewsScreens.tapLink(text(row(page, links), R.id.tvContent), "http://news.example/tin-mau-1-5-1000501.html");
        pass(activity, 800);
        final Fragment linked = top(activity);
        assertTrue(linked instanceof MainNewsDetailFragment);
        NewsModel target = new NewsModel();
        target.setPid(1);
        target.setCid(5);
        target.setID(1000501);
        final String title = content(target).getTitle();
        assertTrue(until(activity, () -> TestApp.shownTexts(linked.getView(), true).contains(title)));
        // Going back shows the original article again, so the same row is tapped for the next
        // link.
        activity.onBackPressed();
        pass(activity, 300);

        // An event link opens the event screen, which must show the first news of event 1701.
        NewsScreens.tapLink(text(row(page, links), R.id.tvContent), "http://news.example/su-kien-1701.html");
        pass(activity, 800);
        final Fragment event = top(activity);
        assertTrue(event instanceof EventDetailFragment);
        final String eventNews = data().getNewsByEvent(new com.sellania.tinnganradio.data.api.request.NewsRequest(1701, 1, 20, 0))
                .blockingFirst().getData().get(0).getTitle();
        assertTrue(until(activity, () -> TestApp.shownTexts(event.getView(), true).contains(eventNews)));
        activity.onBackPressed();
        pass(activity, 300);

        // A link that is neither an article nor an event opens the web view activity, with the URL
        // passed in the "FinestWebView.url" extra.
        NewsScreens.tapLink(text(row(page, links), R.id.tvContent), "http://example.org/lich-xe-buyt");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.thefinestartist.finestwebview.FinestWebViewActivity", web.getComponent().getClassName());
        assertEquals("http://example.org/lich-xe-buyt", web.getStringExtra("FinestWebView.url"));

        // The source label of the article's header.
        text(row(page, 0), R.id.tvCategory).performClick();
        pass(activity, 500);
        final Fragment source = top(activity);
        assertTrue(source instanceof SourceTopNowFragment);
        assertEquals(article.getSourceName(), text(source.getView(), R.id.tvTitle).getText().toString());
        final List<NewsModel> ofSource = data().getNewsBySource(new com.sellania.tinnganradio.data.api.request.NewsRequest(1,
                Integer.parseInt(article.getSid()), 20)).blockingFirst().getData();
        // The screen shows one row more than the source's news, and every item fetched must carry
        // the article's Sid.
        assertTrue(until(activity, () -> list(source).getAdapter().getItemCount() == ofSource.size() + 1));
        for (NewsModel item : ofSource) {
            assertEquals(article.getSid(), item.getSid());
        }
    }

    @Test
    public void theListenButtonPlaysTheArticlesAudio() throws Exception {
        RecyclerView page = openArticle();
        // Registers the article's audio URL with the media player shadow, with a 2000 ms duration
        // and no preparation delay, so playback can start at all.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(article.getMediaUrl()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        View listen = row(page, 0).findViewById(R.id.btnListen);
        // The button reads the listen label, " - ", then the article's duration.
        assertEquals(activity.getString(R.string.listen) + " - " + article.getDuration(), ((TextView) listen).getText().toString());
        listen.performClick();
        // Player is a singleton, so its state shows what the click started; the playing song's URL
        // must be the article's audio.
        assertTrue(until(activity, () -> Player.getInstance().isPlaying()));
        assertEquals(article.getMediaUrl(), Player.getInstance().getPlayingSong().getMedia_url());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_music_player).getVisibility());
        // Playing shows the bottom player layout, and the player fragment names the article being
        // read.
        assertEquals(article.getTitle(), text(activity.getPlayerFragment().getView(), R.id.tvReadNews).getText().toString());
    }

    @Test
    public void anImageOpensTheGalleryOnItThenSwipes() throws Exception {
        RecyclerView page = openArticle(true);
        int second = -1;
        // Searches from the row after the first image for the second one; the article picked with
        // links has two pictures.
        for (int i = block(page, 2) + 1; i < page.getAdapter().getItemCount() && second < 0; i++) {
            if (page.getAdapter().getItemViewType(i) == 2) {
                second = i;
            }
        }
        row(page, second).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), gallery.getComponent().getClassName());
        // Builds the gallery from the intent the tap started, since Robolectric does not start it
        // on its own.
        SlideImageActivity slides = Robolectric.buildActivity(SlideImageActivity.class, gallery).setup().get();
        TextView count = slides.findViewById(R.id.tvCount);
        // The gallery opens on the tapped picture, so the count reads 2 of 2; switching the pager
        // to 0 makes it 1 of 2.
        assertEquals("2 / 2", count.getText().toString());
        ViewPager pictures = slides.findViewById(R.id.pager);
        pictures.setCurrentItem(0);
        assertEquals("1 / 2", count.getText().toString());
        slides.findViewById(R.id.btnClose).performClick();
        assertTrue(slides.isFinishing());
    }

    @Test
    public void aVideoInTheArticlePlaysInPlace() throws Exception {
        RecyclerView page = openArticle();
        NewsDetailModel video = null;
        // No break, so the last video block is kept; its media URL must match what the activity is
        // playing.
        for (NewsDetailModel block : content(article).getBody()) {
            if (block.getType() == 3) {
                video = block;
            }
        }
        int row = block(page, 3);
        // Tapping the video row plays the video inside that row's frame, not on a new screen.
        row(page, row).performClick();
        pass(activity, 1000);
        ViewGroup frame = row(page, row).findViewById(R.id.layout_item_video);
        assertEquals(1, frame.getChildCount());
        // The frame holds one child, and the PlayerView is that child's first view; it must have a
        // player set to play when ready.
        PlayerView player = (PlayerView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        assertNotNull(player.getPlayer());
        assertTrue(player.getPlayer().getPlayWhenReady());
        assertEquals(video.getMedia(), activity.getCurrentVideoModel().getMediaUrl());
        assertTrue(activity.getCurrentVideoModel().isPlayVideoOfNewsDetail());
    }
}
