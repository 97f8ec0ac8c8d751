// Stand-in for the B4A runtime's service plumbing. Services run in-process with no android.app.Service:
// the first start runs the process globals and _service_create, each start runs _service_start.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static BA start(BA caller, Class<?> module) {
        try {
            BA ba = BA.moduleBA(module);
            if (ba == null) {
                String pkg = module.getPackage().getName();
                ba = new BA(caller.context.getApplicationContext(), null, null, pkg, module.getName());
                ba.loadHtSubs(module);
                module.getField("processBA").set(null, ba);
                Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
                ba.raiseEvent(null, "service_create");
            }
            ba.raiseEvent(null, "service_start", new IntentWrapper());
            return ba;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static class StarterHelper {
        /** Starts the starter service now; true tells the activity to go on with its layout itself. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean noStarter) {
            try {
                start(processBA, Class.forName(processBA.className.substring(0, processBA.className.lastIndexOf('.')) + ".starter"));
            } catch (ClassNotFoundException e) {
                // an app with no starter service
            }
            return true;
        }
    }
}
