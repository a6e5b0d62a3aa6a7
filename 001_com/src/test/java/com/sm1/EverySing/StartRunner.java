// Start command: starts the server stand-in on this machine and points the app at it (-Deverysing.server=127.0.0.1),
// runs the app under Robolectric as Android starts it (the manifest's Application, then its launcher activity)
// and performs the actions of a file, one a line: tap ID (a name or a number set in code, or text:LABEL, _ for a space), row ID N (row N of a list), type ID TEXT (focus as a tap gives it, then the text), back, wait MS, shot FILE.png, text, push KEY=VALUE..., notification, hold ID (a long press).
// Usage: java ... com.sm1.EverySing.StartRunner ACTIONS_FILE
package com.sm1.EverySing;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import com.cyrerio.everysing.server.cserver.Server_JMMStandIn;
import com.sm1.EverySing.lib.gcm.GCMWakeupIntentService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
	public static void main(String[] args) {
		if (args.length < 1) { System.err.println("usage: StartRunner ACTIONS_FILE"); System.exit(2); }
		System.setProperty("startrunner.actions", Paths.get(args[0]).toAbsolutePath().toString());
		System.setProperty("everysing.server", "127.0.0.1");
		try {
			String trust = System.getProperty("javax.net.ssl.trustStore");
			File dir = trust != null ? new File(trust).getAbsoluteFile().getParentFile() : Files.createTempDirectory("everysing-server").toFile();
			Server_JMMStandIn.trustFrom(dir);
			Process server = startServer(dir);
			// the stand-in ends with this JVM, also where the app ends it itself (its quit dialog calls System.exit)
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		} catch (Exception e) { System.out.println("server stand-in not started here (" + e + "); one that trusts the same store may be running"); }
		Result result = JUnitCore.runClasses(StartRunner.class);
		for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Runs the server stand-in in its own JVM (it takes the project slot that the app holds here); returns once it listens. */
	public static Process startServer(File dir) throws Exception {
		Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				Server_JMMStandIn.class.getName(), dir.getPath()).redirectErrorStream(true).start();
		final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
		for (String line; (line = out.readLine()) != null; ) {
			System.out.println(line);
			if (line.startsWith("JMM stand-in listening")) {
				Thread drain = new Thread(() -> { try { for (String l; (l = out.readLine()) != null; ) System.out.println(l); } catch (Exception e) {} });
				drain.setDaemon(true);
				drain.start();
				return server;
			}
		}
		throw new IllegalStateException("the stand-in did not start");
	}

	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final Map<Activity, Integer> requests = new HashMap<>();

	/** Launches the activity the manifest names for MAIN/LAUNCHER, the way the home screen does. */
	static ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A device has an ANDROID_ID; the host starts with none.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
		if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
		Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, main.setClassName(context, cls.getName())).setup();
	}

	/** Town part (club emblem): the device's gallery holds one photo (320x320, in Pictures), listed by the media store. */
	static void addGalleryPhoto() throws Exception {
		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shore.png");
		photo.getParentFile().mkdirs();
		Bitmap shore = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
		shore.eraseColor(0xff3377aa);
		try (FileOutputStream out = new FileOutputStream(photo)) { shore.compress(Bitmap.CompressFormat.PNG, 100, out); }
		org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, new android.content.ContentProvider() {
			@Override public boolean onCreate() { return true; }
			@Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
				android.database.MatrixCursor media = new android.database.MatrixCursor(new String[] {android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media._ID});
				media.addRow(new Object[] {photo.getPath(), "1"});
				return media;
			}
			@Override public String getType(android.net.Uri uri) { return "image/png"; }
			@Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
			@Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
			@Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
		});
	}

	/** My part (item shop): the device has the Play Store, whose in-app billing service the app binds (the store stand-in, billing.service.BillingService). */
	public static void installTheStore() throws Exception {
		android.content.ComponentName store = new android.content.ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(store);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(store, new android.content.IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
	}

	@Test
	public void run() throws Exception {
		String file = System.getProperty("startrunner.actions");
		System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName());
		// A device has free storage (here 2 GB on its external storage).
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		// The user allows what the app asks for (microphone, camera, storage), as on a device.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
		// Town part: the now screen asks for location and phone state (denying phone state closes it, as the code means).
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE");
		// sing (video): the device is the host's kind, x86_64 (the project ships no ARM libraries), with a back and a front camera.
		ShadowBuild.setSupportedAbis(new String[] {"x86_64"});
		for (int i = 0; i < 2; i++) { Camera.CameraInfo info = new Camera.CameraInfo(); info.facing = i; ShadowCamera.addCameraInfo(i, info); }
		// sing (video): each camera records 640x480 MPEG-4 (a device's camcorder profile); the recorder stand-in writes the take.
		for (int i = 0; i < 2; i++) org.robolectric.shadows.ShadowCamcorderProfile.addProfile(i, android.media.CamcorderProfile.QUALITY_480P, org.robolectric.shadows.ShadowCamcorderProfile.createProfile(0, android.media.CamcorderProfile.QUALITY_480P, 2, 2, 1000000, 15, 640, 480, 3, 96000, 44100, 1));
		// duet/posting playback: a media URL prepares and plays as on a device (the sample media files last 4 s).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		addGalleryPhoto();
		installTheStore();
		// A Cast TV is on this machine's network: the media router gets its route as from a device's Play services.
		androidx.mediarouter.media.MediaRouter.getInstance(RuntimeEnvironment.getApplication()).addProvider(new com.google.android.gms.cast.media.CastTv(RuntimeEnvironment.getApplication()));
		stack.push(launch());
		idle(0);
		System.out.println("start -> " + screen());
		for (String line : Files.readAllLines(Paths.get(file))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			int toasts = ShadowToast.shownToastCount();
			String[] p = line.split(" ", 3);
			try {
				switch (p[0]) {
					case "tap": tap(find(p[1])); break;
					case "row": row((ViewGroup) find(p[1]), Integer.parseInt(p[2])); break;
					case "type": { EditText lField = (EditText) find(p[1]); lField.requestFocus(); lField.setText(p.length > 2 ? p[2] : ""); } break;
					case "back": back(); break;
					case "wait": settle(Long.parseLong(p[1])); break;
					case "shot": shot(p[1]); break;
					case "text": break;
					case "push": push(p.length > 1 ? line.substring(5) : ""); break;
					case "notification": notification(); break;
					case "hold": { View v = find(p[1]); while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent(); v.performLongClick(); } break;
					default: System.out.println("  unknown action");
				}
				idle(0);
			} catch (Throwable t) {
				System.out.println("  failed: " + t);
			}
			if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			System.out.println("  " + screen());
		}
	}

	// Town part (now screen): `push KEY=VALUE...` delivers a push as the manifest's GCM receiver hands it on (GcmBroadcastWakeReceiver
	// starts GCMWakeupIntentService with the push's extras); `notification` is the user tapping the latest notification (the system starts its PendingIntent's activity).
	private void push(String pairs) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		for (String pair : pairs.split(" (?=\\w+=)")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		Robolectric.buildIntentService(GCMWakeupIntentService.class, intent).create().handleIntent();
	}

	private void notification() throws Exception {
		List<Notification> shown = shadowOf((NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		top().startActivity(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
	}

	private Activity top() { return stack.peek().get(); }

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		// Activities started meanwhile are brought up as the system would (each with the request code it was started for, if any).
		ShadowActivity.IntentForResult next;
		while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null && next.intent.getComponent() != null) {
			try {
				Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
				stack.peek().pause().stop();
				stack.push(Robolectric.buildActivity(cls, next.intent).setup());
				requests.put(top(), next.requestCode);
			} catch (ClassNotFoundException e) {
				System.out.println("  cannot start " + next.intent.getComponent());
			}
		}
		// A finished activity started for a result hands its result to the one below, which started it, before that one resumes.
		while (stack.size() > 1 && top().isFinishing()) {
			Activity done = stack.pop().pause().stop().destroy().get();
			stack.peek().restart();
			Integer request = requests.remove(done);
			if (request != null && request >= 0) shadowOf(top()).callOnActivityResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
			stack.peek().resume();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog showing over the top activity, if any (one left by an activity below stays behind it). */
	private Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog dialog = shown.get(i);
			if (!dialog.isShowing()) continue;
			Context context = dialog.getContext();
			while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
			return context == top() ? dialog : null;
		}
		return null;
	}

	/** The device's clock and real time pass together, as on a device, and activities started meanwhile come up: the app's server replies and downloads come from other threads and reach the main looper when they arrive. */
	private void settle(long ms) throws InterruptedException {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
			idle(50);
		}
	}

	private void back() {
		Dialog dialog = dialog();
		if (dialog != null) dialog.onBackPressed();
		else top().onBackPressed();
	}

	private View window() {
		Dialog dialog = dialog();
		if (dialog != null) return dialog.getWindow().getDecorView();
		return top().getWindow().getDecorView();
	}

	private View find(String idName) {
		if (idName.startsWith("text:")) {
			String text = idName.substring(5).replace('_', ' ');
			View view = shown(window(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
			if (view == null) throw new IllegalArgumentException("no text " + idName + " on screen");
			return view;
		}
		Context context = top();
		// Town part: NAME#N is the N-th (from 0) shown view of that id, e.g. a photo cell after the gallery's camera cell.
		int[] skip = {idName.matches(".*#\\d+") ? Integer.parseInt(idName.substring(idName.lastIndexOf('#') + 1)) : 0};
		if (idName.matches(".*#\\d+")) idName = idName.substring(0, idName.lastIndexOf('#'));
		int id = idName.matches("\\d+") ? Integer.parseInt(idName) : context.getResources().getIdentifier(idName, "id", context.getPackageName());
		if (id == 0) throw new IllegalArgumentException("no id " + idName);
		View view = shown(window(), v -> v.getId() == id && skip[0]-- == 0);
		if (view == null) view = window().findViewById(id);
		if (view == null) view = top().getWindow().getDecorView().findViewById(id);
		if (view == null || hidden(view)) throw new IllegalArgumentException("no view " + idName + " on screen");
		return view;
	}

	/** A view that the app hides (itself or one around it not VISIBLE) is out of a finger's reach. */
	private static boolean hidden(View view) {
		for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) if (view.getVisibility() != View.VISIBLE) return true;
		return false;
	}

	/** A finger only reaches a shown view: the first shown one that matches (an id, or a text for views with no id name, such as tabs made in code), if any. */
	static View shown(View view, Predicate<View> match) {
		if (!view.isShown()) return null;
		if (match.test(view)) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = shown(((ViewGroup) view).getChildAt(i), match);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** A tap on a view that takes no clicks goes to the nearest one around it that does, as a finger's would. */
	private static void tap(View view) {
		while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
		view.performClick();
	}

	/** Taps row N of a list (of those it shows), as a finger on it would. */
	private void row(ViewGroup list, int n) {
		View row = list.getChildAt(n);
		if (list instanceof AdapterView && ((AdapterView<?>) list).performItemClick(row, n, 0)) return;
		while (!row.hasOnClickListeners() && row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) row = ((ViewGroup) row).getChildAt(0);
		row.performClick();
	}

	private void shot(String file) throws Exception {
		View root = window();
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
	}

	private String screen() {
		StringBuilder texts = new StringBuilder();
		collect(window(), texts);
		String over = dialog() != null ? " under " + dialog().getClass().getName() : "";
		return top().getClass().getSimpleName() + (top().isFinishing() ? " (finishing)" : "") + over + ": " + texts;
	}

	static void collect(View view, StringBuilder out) {
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String name = view.getId() > 0 ? idName(view) : "";
			out.append("[").append(name.isEmpty() ? "" : name + ": ").append(((TextView) view).getText()).append("] ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
		}
	}

	private static String idName(View view) {
		try { return view.getResources().getResourceEntryName(view.getId()); } catch (Exception e) { return ""; }
	}
}
