package start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part: Google Play Services present on the phone, which Robolectric's simulated phone lacks.
 * Use with @Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"]).
 * A phone whose Play Services are missing or unusable answers another [status] (Phone sets SUCCESS).
 */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    companion object { var status = ConnectionResult.SUCCESS }

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = status

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = status
}
