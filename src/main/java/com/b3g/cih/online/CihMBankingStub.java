/*
 * Hosts the app as an Android activity. onCreate binds service interfaces to implementation
 * classes through d.c.y.c_2.b. onResume sets properties, creates the single static AppController,
 * forwards a local notification ID and queues showForm with the form saved in onPause. showForm
 * starts the app on its first call; after that it calls yb or va on the paused form, or app.resume
 * when there is none. onStop queues app.pause and blocks until it has run. stateLock guards
 * pausedForm, which is shared between these callbacks and the queued Runnables.
 */
package com.b3g.cih.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.b3g.tools.BiometricService;
import com.b3g.tools.BiometricServiceImpl;
import com.b3g.tools.DeviceService;
import com.b3g.tools.DeviceServiceImpl;
import com.b3g.tools.MapListener;
import com.b3g.tools.MapListenerImpl;
import com.b3g.tools.NativeHelper;
import com.b3g.tools.NativeHelperImpl;
import com.b3g.tools.PlatformFeature;
import com.b3g.tools.PlatformFeatureImpl;
import com.b3g.tools.RequestBridge;
import com.b3g.tools.RequestGateway;
import com.codename1.impl.android.AndroidNativeUtil;
import com.codename1.impl.android.CodenameOneActivity;
import com.codename1.location.AndroidLocationPlayServiceManager;

import d.c.k.b.g_2;
import d.c.n.f_2;
import d.c.n.s;
import d.c.n.v;
import d.c.n.x;
import d.c.z.a0;
import d.c.z.u;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CihMBankingStub extends CodenameOneActivity {
/**
 * Static, so it stays false for later activity instances in the same process, and start runs only
 * once.
 */
private static boolean firstLaunch = true;
private static AppController app;
/**
 * Guards pausedForm, which onPause, onResume, onStop and the queued showForm call all touch.
 */
private static final java.lang.Object stateLock = new Object();
private a0 pausedForm;
/**
 * Empty, so the result of l rests on super.l alone.
 */
String[] extraLocales = new String[0];

// Starts the app on first call, otherwise shows the given form again
public void showForm(a0 f) {
// The first call runs start and then falls through to app.resume. Later calls with a non-null form
// call yb or va on it, then e() and v(false), and return without resume; a null form goes straight
// to resume.
if (firstLaunch) {
            firstLaunch = false;
            
            app.start(this);
            
            // The flag is cleared before the request is queued, so the request goes out at most
            // once even if it fails; c0 and b0 have empty bodies.
            if(v.f("cn1_first_time_req", true)) {
                v.l("cn1_first_time_req", false);
                f_2 registerReq = new f_2(){
                    @Override
                    protected void c0(Exception err){}

                    @Override
                    protected void b0(int responseCode, String message){}

                    @Override
                    protected void D0(InputStream input) throws IOException {
                        // readLong takes the first eight bytes of the response as one big-endian
                        // long.
                        v.i("DeviceId__$", new DataInputStream(input).readLong());
                    }
                };
                registerReq.P0(false);
                registerReq.M0(true);
                registerReq.U0("https://codename-one.appspot.com/registerDeviceServlet");
                registerReq.n("a", "Banking App");
                registerReq.n("b", "APP_ID_PLACEHOLDER");
                registerReq.n("by", "developer@mail.example");
                registerReq.n("p", "com.example.banking");
                registerReq.n("v", d.c.z.v.b0().i0("AppVersion", "0.1"));
                registerReq.n("pl", d.c.z.v.b0().g0());
                registerReq.n("u", "");
                s.z().r(registerReq);
            }
            
        } else {
            synchronized(stateLock) {
                if (f != null) {
                    if(f instanceof u) {
                        ((u)f).yb();
                    } else {
                        f.va();
                    }
                    
                    e();
                    
                    v(false);
                    
                    return;
                }
            }
        }
        app.resume();
    }
    
    @Override
    protected java.lang.Object f() {
        return app;
    }
    
public String decode(String s){
    return x.Z(s);
}
@Override
public String g(){
 return decode("null");
}
@Override
public boolean l(String lang) {
        boolean r = super.l(lang);

        List l = new ArrayList();
        for(String s : extraLocales){
            l.add(s);
        }
        return r || l.contains(lang);

    }
@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.c.y.c_2.b( RequestBridge.class ,RequestGateway.class);
        d.c.y.c_2.b( NativeHelper.class ,NativeHelperImpl.class);
        d.c.y.c_2.b( DeviceService.class ,DeviceServiceImpl.class);
        d.c.y.c_2.b( MapListener.class ,MapListenerImpl.class);
        d.c.y.c_2.b( PlatformFeature.class ,PlatformFeatureImpl.class);
        d.c.y.c_2.b( BiometricService.class ,BiometricServiceImpl.class);
        d.c.y.c_2.b( d.c.l.b_2.class ,d.c.l.d_2.class);
        d.c.y.c_2.b( d.c.k.b.e_2.class ,g_2.class);
        d.c.y.c_2.b( c.a.a.d.a_2.class ,c.a.a.d.c_2.class);
        d.c.y.c_2.b( h.b.a.b_2.class ,h.b.a.d_2.class);

        d.c.z.v.b0().C1("IncludeGPlayServices", "true");
        // Paired with the removal in onDestroy.
        AndroidNativeUtil.addLifecycleListener(AndroidLocationPlayServiceManager.getInstance());
    }

@Override
    protected void onDestroy() {
        AndroidNativeUtil.removeLifecycleListener(AndroidLocationPlayServiceManager.getInstance());
        super.onDestroy();
        d.c.z.v.b0().m(new Runnable(){
            @Override
            public void run() {
                app.doNothing();
            }
        });
        com.codename1.impl.android.d_2.G8(this);}

 @Override
             public boolean onKeyDown(int keyCode, KeyEvent event) {
                 return super.onKeyDown(keyCode,event);
             }

        @Override
        protected void onPause() {
super.onPause();             synchronized(stateLock) {
                pausedForm = d.c.z.v.b0().N();
            }
            }
        
            
        @Override
        protected void onResume() {
// When n() is true, only u(false) runs, and the rest of resume, including showForm, is skipped.
super.onResume();         if (n()) {
                u(false);
                return;
            }
    // Both branches call F8(this); the property values are set only when d.c.z.v.B0() is false.
    if(!d.c.z.v.B0()){
    com.codename1.impl.android.d_2.F8(this);
d.c.z.v.b0().C1("gcm.sender_id", "GCM_SENDER_ID_PLACEHOLDER");
d.c.z.v.b0().C1("build_key", decode("ZWc0NjM0NW4kPz9vPSM7cyh3Piwldy81fyojKS4sehREF0AX"));
d.c.z.v.b0().C1("package_name", "com.example.banking");
d.c.z.v.b0().C1("built_by_user", decode("bGdrYGxGZTtufm5vZSBsf3w="));
d.c.z.v.b0().C1("android.NotificationChannel.id", "cn1-channel");
d.c.z.v.b0().C1("android.NotificationChannel.name", "Notifications");
d.c.z.v.b0().C1("android.NotificationChannel.description", "Remote notifications");
d.c.z.v.b0().C1("android.NotificationChannel.importance", "2");
d.c.z.v.b0().C1("android.NotificationChannel.enableLights", "true");
d.c.z.v.b0().C1("android.NotificationChannel.lightColor", "-65536");
d.c.z.v.b0().C1("android.NotificationChannel.enableVibration", "false");
d.c.z.v.b0().C1("android.NotificationChannel.vibrationPattern", null);
                    }else{
com.codename1.impl.android.d_2.F8(this);
}
                    // app is static, so it is built once per process and reused on later resumes;
                    // each instanceof check hands it to a hook only if it implements that type.
                    if(app == null) {
                        app = new AppController();
                        if(app instanceof d.c.w.c_2) d.c.m.a_2.i6(((d.c.w.c_2)app));
                        if(app instanceof d.c.w.b_2) {
                            try {
                                com.codename1.impl.android.d_2.n8(((d.c.w.b_2)app));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if(app instanceof d.c.w.c_2) {
                        com.codename1.impl.android.d_2.M7(((d.c.w.c_2)app), this);
                    }
                    if (app instanceof d.c.r.b_2) {
                        Intent intent = getIntent();
                        if (intent != null && intent.getExtras() != null) {
                            if (intent.getExtras().containsKey("LocalNotificationID")) {
                                String notificationId = intent.getExtras().getString("LocalNotificationID");
                                // The extra is removed before the ID is passed on, so a later
                                // resume with the same intent does not deliver the same ID twice.
                                intent.removeExtra("LocalNotificationID");
                                ((d.c.r.b_2)app).a(notificationId);
                            }
                        }
                    }

                    d.c.z.v.b0().m( new Runnable() {
                        // The field copies pausedForm when the Runnable is built, before the field
                        // is set to null below, so showForm still gets the form from the last
                        // onPause.
                        a0 form = pausedForm;
                        @Override
                        public void run() {
                            showForm(form);
                        }
                    });
                    synchronized(stateLock) {
                        pausedForm = null;
                    }
        }
@Override
protected void onStop() {
// If o() returns true, nothing else runs. Otherwise pausedForm is cleared, so the next onResume
// passes null to showForm and reaches app.resume.
com.codename1.impl.android.d_2.O8(this);super.onStop();            if(o()) {
                return;
            }
            synchronized(stateLock) {
                pausedForm = null;
            }
            // A one-element array lets the anonymous Runnable set the flag. The loop waits in 500
            // ms steps and re-checks done[0], so onStop returns only after app.pause has finished,
            // and a notify sent before wait is not missed.
            final boolean[] done = new boolean[1];
            d.c.z.v.b0().m (new Runnable(){
                @Override
                public void run() {
                    app.pause();
                    synchronized(done) {
                        try {
                            done[0] = true;
                            done.notify();
                        } catch(Exception e) {
                        }
                    }
                }    
            }
);
while(!done[0]) {
                synchronized(done) {
                    try {
                        done.wait(500);
                    } catch(Exception e) {
                    }
                }
            }
            }

}
