/*
 * Drives MainActivity under Robolectric through the game's entry points and checks what reaches
 * the SDK stubs and Unity by reading the Android log by tag. Before each test an account
 * properties file is written, and the p7725.account property names it for the sign-in stub; tests
 * rewrite it mid-test to change later answers. A recording default exception handler lets tests
 * check that the app's own handler passes crashes on.
 */
package com.lanbevex.jyjh.jyft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The recording handler, set once for the class; the app's startup should replace it as the
	 * default.
	 */
	private static Thread.UncaughtExceptionHandler previous;
	private static Throwable crash;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@BeforeClass
	public static void androidHandler() {
		previous = (thread, ex) -> crash = ex;
		Thread.setDefaultUncaughtExceptionHandler(previous);
	}

	@Before
	public void start() throws Exception {
		// Base account: isBind=2 makes Login send CheckBinding(0), and the nonempty fbName makes
		// the share stub answer 200.
		account("isBind=2\nfbName=Ann\n");
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void restoreHandler() {
		// Reinstalls the recorder so the next test's startup wraps it rather than this test's app
		// handler.
		Thread.setDefaultUncaughtExceptionHandler(previous);
	}

	private static void account(String text) throws Exception {
		File file = File.createTempFile("account", ".properties");
		// The caller's text only adds keys after the base user, so account("") signs in a user
		// with neither fbName nor isBind.
		Files.writeString(file.toPath(), "userid=u1\nsign=s\nopenuid=o\nnickname=Nick\nsex=1\nlogintime=9\nfriends=001:Ann,002:Bob\n" + text);
		System.setProperty("p7725.account", file.getPath());
	}

	private static List<String> logs(String tag) {
		// Robolectric clears the log between tests, so indexes count from this test's setup,
		// startup lines included.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

	private static List<String> unity() {
		return logs("UnityPlayer");
	}

	@Test
	public void startsTheAppAndTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof P7725Application);
		assertSame(activity, UnityPlayer.currentActivity);
		assertNotSame(previous, Thread.getDefaultUncaughtExceptionHandler());
		// setup() runs onCreate, onStart and onResume, which give exactly these four startup
		// calls.
		assertEquals(List.of("initThirdPartyPlugins", "onCreate", "onStart", "onResume"), logs("P7725SDK"));
		assertTrue(logs("fblist").get(3).startsWith("Gson列表=[{\"id\":\"001\",\"name\":\"老大\",\"picture\":\"老大的头像\"},"));
		activity.Init();
		assertTrue(logs("lylx").contains("Init"));
	}

	@Test
	public void crashIsLoggedToStorageAndHandedOn() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RuntimeException ex = new RuntimeException("boom", new IllegalStateException("cause"));
		// Fires the handler the app installed, as the runtime would; it must log the cause, write
		// one file under _7725Log on the mounted storage and still hand the exception to the
		// recorder.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
		assertSame(ex, crash);
		assertTrue(logs("com.platform7725.sdk.test").get(0).contains("IllegalStateException: cause"));
		File[] files = new File(Environment.getExternalStorageDirectory(), "_7725Log").listFiles();
		assertEquals(1, files.length);
		assertTrue(Files.readString(files[0].toPath()).contains("RuntimeException: boom"));
	}

	@Test
	public void loginSendsTheUserAndTheBindState() throws Exception {
		activity.Login();
		assertEquals(List.of("SDKManager.OnLogin(r=jyft&uid=u1&FbName=Ann&sign=s&openuid=o&nickname=Nick&sex=1&logintime=9)",
				"SDKManager.CheckBinding(0)"), unity());
		assertEquals("init -1", logs("FloatManager").get(1));
		// A second login with isBind=1 adds OnLogin and CheckBinding(1) as messages 2 and 3.
		account("isBind=1\n");
		activity.Login();
		assertEquals("SDKManager.CheckBinding(1)", unity().get(3));
		// With the file missing the sign-in stub returns no user, and the size staying at 4 shows
		// Unity hears nothing.
		System.setProperty("p7725.account", "missing.properties");
		activity.Login();
		assertEquals(4, unity().size());
	}

	@Test
	public void payHandsTheFifthFieldToBillingUnpaid() {
		// The order info is the fifth space-separated field.
		activity.Pay("1 2 3 4 order-9");
		assertEquals(List.of("pay customInfo=order-9 extra={\"payment_flag\":\"1\"}: unpaid"), logs("Deposits"));
	}

	@Test
	public void roleFromTheGameReachesTheSdk() {
		activity.CreateRole("7 r1 Hero");
		assertTrue(logs("P7725SDK").contains("createRole Hero"));
		// The three-way split keeps "Ace Two" whole, and zone 8 also goes into the pay callback
		// URL.
		activity.UpdatePlayerInfo("8 r2 Ace Two");
		assertEquals(List.of("setServer 8 http://pay.game.example/api/pay_callback.php?r=jyft", "setRole r2 Ace Two"),
				logs("UserManager"));
	}

	@Test
	public void logOutCustomerServiceAndPurchaseReachTheSdk() {
		activity.LoginOut();
		activity.customerService();
		activity.sendDataToAppsFlyer("30");
		assertEquals(List.of("exitGameNormal"), logs("OtherManager"));
		assertEquals(List.of("customer"), logs("CustomerService"));
		assertTrue(logs("P7725SDK").contains("onPurchase TWD 30"));
	}

	@Test
	public void exitAsksForConfirmation() {
		activity.Exit();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void lineShareGoesToLineOnlyWhenInstalled() {
		// With no LINE package nothing starts and a notice is logged; once it is installed, the
		// share goes out as ACTION_SEND to that package.
		activity.lineShare();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(logs("lylx").contains("未安装Line"));
		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		shadowOf(activity.getPackageManager()).installPackage(line);
		activity.lineShare();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("jp.naver.line.android", intent.getPackage());
	}

	@Test
	public void bindingViewShowsOnlyForState2() throws Exception {
		// binDing before Login shows nothing; after the isBind=2 login the view is the fifth
		// P7725SDK line, and after the isBind=1 login the count stays at five.
		activity.binDing("x");
		activity.Login();
		activity.binDing("bind now");
		assertEquals("showBindingView bind now", logs("P7725SDK").get(4));
		assertEquals("SDKManager.CheckBinding(0)", unity().get(2));
		account("isBind=1\n");
		activity.Login();
		activity.binDing("again");
		assertEquals(5, logs("P7725SDK").size());
		assertEquals("SDKManager.CheckBinding(1)", unity().get(5));
	}

	@Test
	public void bindStateIsSentToUnity() {
		activity.getBindState();
		activity.Login();
		activity.getBindState();
		assertEquals("SDKManager.CheckBinding(0)", unity().get(2));
	}

	@Test
	public void facebookShareReportsOnlyResult200() throws Exception {
		// With fbName set the stub answers 200 and Unity gets CheckFbShare(1); account("") drops
		// fbName, so the stub answers 401 and Unity gets nothing more.
		activity.fbShare("A|B|C");
		assertEquals(List.of("SDKManager.CheckFbShare(1)"), unity());
		account("");
		activity.fbShare("A|B|C");
		assertEquals(1, unity().size());
	}

	@Test
	public void invitableFriendsReachUnityAsJson() {
		// The stub sets no picture, so each friend reaches Unity with only id and name.
		activity.getInvitableFriends();
		assertEquals(List.of("SDKManager.CheckFbInvitableUser([{\"id\":\"001\",\"name\":\"Ann\"},{\"id\":\"002\",\"name\":\"Bob\"}])"), unity());
	}

	@Test
	public void inviteReportsOnlyAFriend() {
		// The id before @ decides: 002 is a friend, so its name after | is sent, while 999 is not,
		// so nothing is sent.
		activity.inviteFriends("002@0|Bob");
		activity.inviteFriends("999@0|Eve");
		assertEquals(List.of("SDKManager.CheckInviteFriends(Bob)"), unity());
	}

	@Test
	public void lifecycleIsHandedToTheSdk() {
		activity.onBackPressed();
		// The sub-lists skip the four startup lines under P7725SDK and the first FloatManager
		// line; stop has no FloatManager call.
		controller.pause().resume().stop().destroy();
		assertEquals(List.of("onBackPressed", "onPause", "onResume", "onStop", "onDestroy"), logs("P7725SDK").subList(4, 9));
		assertEquals(List.of("onPause", "onResume", "onDestroy"), logs("FloatManager").subList(1, 4));
	}
}
