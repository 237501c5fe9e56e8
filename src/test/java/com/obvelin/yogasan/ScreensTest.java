/*
 * Drives the activities through Robolectric with the bundled database: the main list and the
 * advantage list open their detail screens with the expected extras, detail screens show and share
 * their text, and the ad banner and interstitial follow the activity lifecycle. Expected texts are
 * the bundled Gujarati rows, so changing the asset data means changing these strings. Private
 * fields are read by reflection where no getter exists.
 */
package com.obvelin.yogasan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.obvelin.adapter.Yogasanadvantinfo;
import com.obvelin.util.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Joins a row's text_id and text_view texts with a space, giving strings like "1. પદ્માસન";
	 * getChildAt counts only laid-out child views, so position must be among the rows laid out.
	 */
	private static String row(ListView list, int position) {
		View view = list.getChildAt(position);
		return ((TextView) view.findViewById(R.id.text_id)).getText() + " "
				+ ((TextView) view.findViewById(R.id.text_view)).getText();
	}

	/**
	 * Only yognm is set; callers chain any other extras.
	 */
	private static Intent intent(Class<?> screen, String yognm) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("yognm", yognm);
	}

	@Test
	public void mainListsAsansAndOpensThemAndAdvantage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("1. પદ્માસન", row(list, 0));

		// Position 1 is the second asan row, so the extras checked are that row's name, image name
		// and content.
		shadowOf(list).performItemClick(1);
		// getNextStartedActivity removes the intent it returns, so the later call sees only the
		// button's start.
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(Detail_Yogasan.class.getName(), detail.getComponent().getClassName());
		assertEquals("ભુજંગાસન", detail.getStringExtra("yognm"));
		assertEquals("bhujangasan", detail.getStringExtra("yogimg"));
		assertTrue(detail.getStringExtra("yog").startsWith("પેટના બળે"));

		main.findViewById(R.id.btnAdvantage).performClick();
		assertEquals(Advantage.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void advantageListOpensItsRowInDetailAdvantageAndUpCloses() throws Exception {
		ActivityController<Advantage> controller = Robolectric.buildActivity(Advantage.class).setup();
		Advantage advantage = controller.get();
		ListView list = advantage.findViewById(R.id.list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("3. ઊંઘ સારી આવે છે", row(list, 2));

		shadowOf(list).performItemClick(1);
		Intent in = shadowOf(advantage).getNextStartedActivity();
		assertEquals("મન શાંત રહે છે", ((Yogasanadvantinfo) in.getSerializableExtra("asanadv")).name);

		// The detail is started with the very intent Advantage built, so this checks the
		// Serializable hand-off end to end.
		Detail_Advantage detail = Robolectric.buildActivity(Detail_Advantage.class, in).setup().get();
		assertEquals("મન શાંત રહે છે", text(detail, R.id.text_title));
		assertEquals("શ્વાસ પર ધ્યાન આપવાથી તણાવ ઓછો થાય છે.", text(detail, R.id.tvContent));

		assertTrue(advantage.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(advantage.isFinishing());

		// No getter exposes the helper's open database, so the private db field is read to confirm
		// destroy closes it.
		Field field = SqlLiteDbHelper.class.getDeclaredField("db");
		field.setAccessible(true);
		SQLiteDatabase opened = (SQLiteDatabase) field.get(advantage.db);
		controller.pause().stop().destroy();
		assertFalse(opened.isOpen());
	}

	@Test
	public void detailYogasanShowsTextAndImageAndSharesText() {
		Detail_Yogasan detail = Robolectric.buildActivity(Detail_Yogasan.class,
				intent(Detail_Yogasan.class, "તાડાસન").putExtra("yog", "સીધા ઊભા રહો.").putExtra("yogimg", "tadasan"))
				.setup().get();
		assertEquals("તાડાસન", text(detail, R.id.text_title));
		assertEquals("સીધા ઊભા રહો.", text(detail, R.id.tvContent));
		assertEquals(R.drawable.tadasan, shadowOf(
				((ImageView) detail.findViewById(R.id.tvjyotirlingimg)).getDrawable()).getCreatedFromResId());

		detail.findViewById(R.id.ivShare).performClick();
		Intent share = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("સીધા ઊભા રહો.", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void detailYogwiseShowsExtrasAndBackFinishes() {
		Detail_Yogwise detail = Robolectric.buildActivity(Detail_Yogwise.class,
				intent(Detail_Yogwise.class, "શીર્ષક")).setup().get();
		assertEquals("શીર્ષક", text(detail, R.id.text_title));
		// With no yog extra, the content view shows the text "null".
		assertEquals("null", text(detail, R.id.tvContent));

		detail.findViewById(R.id.ivPrev).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void bannerShowsOnlyOnceLoadedResumesAndInterstitialShowsOnPause() throws Exception {
		ActivityController<Detail_Yogwise> controller = Robolectric.buildActivity(Detail_Yogwise.class,
				intent(Detail_Yogwise.class, "a")).create();
		View llAdmob = controller.get().findViewById(R.id.llAdmob);
		assertEquals(View.GONE, llAdmob.getVisibility());
		// Idling the main looper runs the onAdLoaded callback that AdView.loadAd posted, which is
		// what turns llAdmob from GONE to VISIBLE.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, llAdmob.getVisibility());

		Field field = Detail_Yogwise.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		InterstitialAd interstitial = (InterstitialAd) field.get(controller.get());
		assertTrue(interstitial.isLoaded());
		// Only InterstitialAd.show sets loaded back to false, so isLoaded turning false means show
		// ran during these lifecycle calls.
		controller.start().resume().pause();
		assertFalse(interstitial.isLoaded());
		controller.resume();
		// AdView.resume sets the view enabled and pause disables it, so this checks the banner at
		// child 0 was resumed after the pause.
		assertTrue(((ViewGroup) llAdmob).getChildAt(0).isEnabled());
	}
}
