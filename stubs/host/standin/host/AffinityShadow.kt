// Stands in for the part of the system's finishAffinity that Robolectric leaves out: Robolectric finishes only the activity
// that calls it, the system also the activities under it in its task. This shadow tells the host (Device) which activity
// called it; HostRunner installs it.
package standin.host

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

@Implements(Activity::class)
class AffinityShadow : ShadowActivity() {
    @Implementation
    override fun finishAffinity() {
        super.finishAffinity()
        Device.endsAffinity.add(realActivity)
    }
}
