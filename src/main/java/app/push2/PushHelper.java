/*
 * Chooses and manages the push channel, spp or fcm, from the device region and the push
 * configuration. getPushType picks the channel, togglePushType stores the other one in
 * preferences, and the registration-failure, validity and availability methods apply the same Hong
 * Kong or Macau FCM-primary rule. The class also implements several unrelated interfaces: a
 * version comparison, a GIF encoder, media data sources and an entry built around a
 * ReferenceQueue. Static state holds two lazily created instances and a single-thread executor
 * that exists only once getCachedInstance has run.
 */
package app.push2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.ble.BleScanListener;
import app.connection.PackageUtils;
import app.device2.DeviceInfo;
import app.device2.SppChecker;
import app.devicedetail.DialogDismissListener;
import app.log.Logger2;
import app.nearby.ui.ClickActionListener;
import app.preferences.SmpPreferences;
import app.pushconfig.PushConfig;
import app.pushconfig.PushPreferences;
import app.pushmode.PushMode;
import app.tasks.BackgroundTask;
import app.tasks.TaskThreadFactory;
import app.util.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PushHelper implements jc.g_2 , f0.c_2 , h2.D_2 , i3.c_2 , Y1.k_2 , B3.a 
{

	/**
	 * Created only in getCachedInstance; calling executeTask before that throws
	 * NullPointerException.
	 */
	public static ExecutorService executor = null;

	/**
	 * instance and cachedInstance are separate, so getInstance and getCachedInstance return
	 * different objects.
	 */
	public static PushHelper instance = null;

	public static PushHelper cachedInstance = null;

	public static final PushHelper DEFAULT_INSTANCE = new PushHelper();

	public PushHelper()
	{

	}

	public static void executeTask(BackgroundTask task)
	{

		// Runs the wrapped task on the single worker thread, so tasks run one at a time in the
		// order submitted; the returned Future is dropped.
		executor.submit(new BleScanListener(task, 5));
	}

	public static synchronized PushHelper getInstance()
	{

		if (instance == null)
		{

			instance = new PushHelper();
		}
		return instance;
	}

	public static PushHelper getCachedInstance()
	{

		if (cachedInstance == null)
		{

			PushHelper pushhelper = new PushHelper();

			ThreadFactory threadfactory = new TaskThreadFactory(0);

			// The executor is created together with the cached instance, which is why executeTask
			// depends on this method running first.
			executor = Executors.newSingleThreadExecutor(threadfactory);

			cachedInstance = pushhelper;
		}
		return cachedInstance;
	}

	/**
	 * Builds one straight segment; for example, (0, 0, 10, 5) gives a line from the origin to (10,
	 * 5).
	 */
	public static Path createLinePath(float f, float f1, float f2, float f3)
	{

		Path path = new Path();

		path.moveTo(f, f1);
		path.lineTo(f2, f3);

		return path;
	}

	public static String getPushType(Context context)
	{

		// The China region or forced SPP decides first, before any Hong Kong or Macau setting is
		// read.
		if (DeviceInfo.isChinaRegion() || DeviceInfo.isSppForceActivation())
		{

			return "spp";
		}
		// Only Hong Kong and Macau consult the push mode; every other region falls through to fcm.
		if (isHongKongOrMacau())
		{

			PushMode push_mode = PushConfig.getInstance().getPushMode(context);

			if (PushMode.SPP_ONLY_MODE.equals(push_mode))
			{

				return "spp";
			}
			if (PushMode.FCM_ONLY_MODE.equals(push_mode))
			{

				return "fcm";
			}

     		// In any other mode, such as FCM-primary, the stored next_push_type decides. It
     		// defaults to fcm, and only the exact value spp switches the channel, so an unknown
     		// stored value yields fcm.
     		String s;

			SmpPreferences smppreferences = PushPreferences.getInstance(context);

			// Locking the preferences object orders this read with the write in togglePushType,
			// which locks the same object.
			synchronized (smppreferences)
			{
				s = smppreferences.getString("next_push_type", "fcm");
			}

			if ("spp".equals(s))
			{

				return "spp";
			}
		}

		return "fcm";
	}

	public static boolean isHongKongOrMacau()
	{

		String s = DeviceInfo.getCountryIsoCode();

		// A null or empty code counts as outside Hong Kong and Macau.
		if (TextUtils.isEmpty(s))
		{

			i3.e_2.M("a", "country iso code is empty");

			return false;
		}

		// Both two- and three-letter codes match, but case-sensitively, so hk returns false.
		switch (s)
		{
			case "HK":
			case "HKG":
			case "MAC":
			case "MO":

				return true;

			default:

				return false;
		}
	}

	public static synchronized boolean hasRegistrationId(Context context)
	{

		// True exactly when a non-empty ptype is stored; the XOR with true negates isEmpty.
		return TextUtils.isEmpty(PushPreferences.getInstance(context).getPtype()) ^ true;
	}

	public static boolean isSmartThingsInstalled(Context context)
	{
		PackageManager packagemanager = context.getPackageManager();

		Intrinsics.checkNotNullExpressionValue(packagemanager, "getPackageManager(...)");

		try
		{

			// Only whether the lookup succeeds matters; the returned info is unused, and a missing
			// package is logged and reported as false.
			packagemanager.getPackageInfo("com.samsung.android.oneconnect", 1);

			return true;

		}   catch (PackageManager.NameNotFoundException namenotfoundexception)   {

			Logger2 logger2 = Logger2.INSTANCE;

			Logger2.logWarning( "SyvoTorHelper", "isSmartThingsPackageInstalled", (new StringBuilder()).append("exception = ").append(namenotfoundexception).toString());
			
		}
		
			return false;
	}

	public static void togglePushType(Context context, String s)
	{
		// Flips to the other channel: fcm becomes spp, and anything else, including spp or null,
		// becomes fcm.
		String s_prime = "fcm";

		if (s_prime.equals(s))
		{

			s_prime = "spp";
		}
		
		String s_prime1 = "toggle next push type : ".concat(s_prime);
		
		i3.e_2.x("a", s_prime1);

		SmpPreferences smppreferences = PushPreferences.getInstance(context);

		synchronized (smppreferences)
		{
			smppreferences.putString("next_push_type", s_prime);
		}
	}

	@Override
	public T1.e_2 b(Context context, String s, i3.b_2 versions)
	{
		T1.e_2 delivery_result = new T1.e_2();

		delivery_result.a = versions.c(context, s);

		int i1 = 0;
		int i = 1;
		int j;

		if (delivery_result.a != 0)
		{
			
			// b is read with a third argument of true only when a is 0.
			j = versions.b(context, s, false);
			
		}	else	{

			j = versions.b(context, s, true);
			
		}

		delivery_result.b = j;

		int j1 = delivery_result.a;

		// Selection is 0 when both versions are 0, -1 when the local version is at least the remote one, else 1
		if (j1 == 0)
		{	

			if (j == 0)
			{
				
				delivery_result.c = 0;

				return delivery_result;
			}
		}
		else
		{

			i1 = j1;
		}

		// For a = 3 and b = 5, i1 is 3, and 3 < 5 leaves c at 1. For a = 0 and b = 2, i1 stays 0
		// and c is 1. For a = 4 and b = 4, c is -1.
		if (i1 >= j) 
		{ i = -1; }

		delivery_result.c = i;

		return delivery_result;
	}

	@Override
	public f0.q_2 d(f0.o_2 key, int i, ReferenceQueue referencequeue)
	{

		f0.n_2 double_checked_locking = new f0.n_2(key, i, referencequeue);

		// Only the a field of the new object is returned; the object itself is not kept.
		return double_checked_locking.a;
	}

	@Override
	public int e(Y1.h_2 options)
	{
		// Returns 1 whatever the options hold.
		return 1;
	}

	@Override
	public boolean f(Object obj, File file, Y1.h_2 options)
	{

		a2.z_2 resource = (a2.z_2)obj;
		l2.b_2 drawable = (l2.b_2)resource.get();
		try
		{

			// Writes from a read-only view of the buffer, so the write does not move the original
			// buffer's position.
			u2.b_2.d(((l2.f)drawable.a.b).a.d.asReadOnlyBuffer(), file);
			return true;

		}   catch (IOException ioexception)   {

			// 5 is Log.WARN, so the failure is logged only when warnings are enabled for the
			// GifEncoder tag; either way, the method returns false rather than throwing.
			boolean flag1 = Log.isLoggable("GifEncoder", 5);

			if (flag1)
			{
				Log.w("GifEncoder", "Failed to encode GIF drawable data", ioexception);
			}

			return false;

		}

	}

	@Override
	public void h(MediaExtractor mediaextractor, Object obj)
		throws IOException
	{

		AssetFileDescriptor assetfiledescriptor = (AssetFileDescriptor)obj;
		
		// The offset and length limit reading to the asset's own range within a file descriptor
		// that may cover a larger file.
		mediaextractor.setDataSource(assetfiledescriptor.getFileDescriptor(), assetfiledescriptor.getStartOffset(), assetfiledescriptor.getLength());
	}

	@Override
	public Object i(B3.o_2 input)
	{
		return null;
	}

	@Override
	public void j(MediaMetadataRetriever mediametadataretriever, Object obj)
	{

		AssetFileDescriptor assetfiledescriptor = (AssetFileDescriptor)obj;

		mediametadataretriever.setDataSource(assetfiledescriptor.getFileDescriptor(), assetfiledescriptor.getStartOffset(), assetfiledescriptor.getLength());
	}

	public synchronized void reset()
	{

	}

	public void handlePushRegistrationFail(Context context, String s, String s1, String by)
	{

		synchronized (this)
		{
			// For s1 = timeout and by = network, the message is push registration fail - timeout,
			// network; an empty by leaves out the comma part.
			StringBuilder stringbuilder = (new StringBuilder("push registration fail - ")).append(s1);
			String s_prime;
			if (TextUtils.isEmpty(by))
			{
				s_prime = "";
			}
			else
			{
				s_prime = (new StringBuilder(", ")).append(by).toString();
			}
			String message = stringbuilder.append(s_prime).toString();

			i3.e_2.t("a", message);

			if (context == null)
			{

				i3.e_2.m("a", "handlePushRegistrationFail. context is null");
			}
			else if (!hasRegistrationId(context))
			{
				synchronized (this)
				{
					boolean flag = false;
					// The channel is toggled only in Hong Kong or Macau FCM-primary mode while no
					// registration id is stored, and the failure is then reported in every region.
					if ((isHongKongOrMacau() && PushMode.FCM_PRIMARY_MODE.equals(PushConfig.getInstance().getPushMode(context))))
					{
						flag = true;
					}

					if (flag)
					{
						togglePushType(context, s);
					}
				}

				ViewUtils.handleRegistrationFailure(context, s, s1, by);
			}
		}
	}

	public boolean isRegistrationAllowed(Context context)
	{

		// Delegates to isRegistrationValid, which locks this helper.
		return isRegistrationValid(context);
	}

	public synchronized boolean isRegistrationValid(Context context)
	{
		boolean flag = false;

		if ((isHongKongOrMacau() && PushMode.FCM_PRIMARY_MODE.equals(PushConfig.getInstance().getPushMode(context))))
		{
			flag = true;
		}

		// Outside Hong Kong or Macau FCM-primary mode, every registration is accepted.
		if (!flag)
		{

			return true;
		}
		if (hasRegistrationId(context))
		{

			String s = PushPreferences.getInstance(context).getPtype();

			// In that mode, an existing registration of any type other than fcm is kept, and the
			// new request is refused.
			if (!"fcm".equals(s))
			{
				
				i3.e_2.w("a", (new StringBuilder("push registration success but not valid request : already registered to ")).append(s).append(". keep the current").toString());
		
				return false;
			}
		}
		return true;
	}

	public void showSmartThingsInstallDialog(Context context)
	{

		J3.c_2 alertdialogbuilder = new J3.c_2(context);

		Object aobj[] = new Object[2];
		aobj[0] = context.getString(2131886141);
		aobj[1] = context.getString(2131886141);

		String s = context.getString(2131886765, aobj);

		Intrinsics.checkNotNullExpressionValue(s, "getString(...)");

		String s_prime = com.bumptech.glide.c_2.U(s);

		((androidx.appcompat.app.c_2)alertdialogbuilder.c).f = s_prime;

		String s1 = context.getString(2131886237);
		ClickActionListener clickactionlistener = new ClickActionListener(8, this, context);
		
		alertdialogbuilder.q(s1, clickactionlistener);
		String s2 = context.getString(2131886235);

		alertdialogbuilder.o(s2, new DialogDismissListener(2));

		androidx.appcompat.app.g_2 dialog = alertdialogbuilder.b();

		// With both flags off, the dialog closes only through its two buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		// A width of 0 with weight 1.0 makes the buttons share the row equally, and -2 is
		// WRAP_CONTENT for the height.
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(0, -2, 1.0F);

		View button = dialog.c(-1);

		// Each button may be absent, so it is resized only when found.
		if (button != null)
		{

			button.setLayoutParams(layoutparams);
		}
		button = dialog.c(-2);
		if (button != null)
		{

			button.setLayoutParams(layoutparams);
		}
	}

	public boolean ensurePushEnabled(Context context)
	{

		// Holding the lock serializes this check with the other synchronized registration methods
		// on this helper.
		synchronized (this)
		{
			boolean flag;
		
			// China needs SPP, Hong Kong or Macau depends on the mode, and every other region
			// needs FCM.
			if (!DeviceInfo.isChinaRegion())
			{
				if (isHongKongOrMacau())
				{
					PushMode s_prime = PushConfig.getInstance().getPushMode(context);
					if (PushMode.FCM_ONLY_MODE.equals(s_prime))
					{

						flag = PackageUtils.isFcmAvailable(context);
					}
					else if (PushMode.SPP_ONLY_MODE.equals(s_prime))
					{
						flag = SppChecker.isAvailable(context);
					}else{

						// In any other HK/Macau mode (such as FCM-primary) push is available when
						// either FCM or SPP is available.
						flag = PackageUtils.isFcmAvailable(context) || SppChecker.isAvailable(context);
					}
				}
				else
				{
					flag = PackageUtils.isFcmAvailable(context);
				}

			}
			else
			{
				flag = SppChecker.isAvailable(context);
			}

			if (!flag)
			{
				// Unavailability is handled here before false is returned, so callers only need
				// the flag.
				PackageUtils.handlePushUnavailable(context);
			}

			return flag;
		}
		
	}

}
