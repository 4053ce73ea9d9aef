/*
 * Robolectric tests of the starter service's work. They check that the database file is copied on
 * the first launch only and that a value stored in it survives a new process, and that an uncaught
 * error during launch is written, URL-encoded, to an erro-<day><month>.txt file. They also check
 * that a simulated location fix fills starter's latitude, longitude and time fields, and that
 * phone-state broadcasts update _vphonestate.
 */
package upper.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of `starter`: the database, an application error's file, the position and the phone state it keeps. */
@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    @Test
    public void databaseCopiedOnFirstRunOnlyAndOpened() throws Exception {
        File db = new File(Host.app().getFilesDir(), "Database.db3");
        // No launch has happened yet, so the file must not exist.
        assertFalse(db.exists());
        Host.launch();
        Host.advance(2000);
        assertTrue(db.exists());
        assertEquals("https://vendas.example/", starter._vsql.ExecQuerySingleResult("SELECT END_ACESSO FROM CONFIGURACOES"));
        utils._set_parametro(null, "TIPO_USUARIO", "2");
        // Closing first releases the file before Host.reset drops the process state.
        starter._vsql.Close();
        Host.reset(); // the process ends; the next launch starts a new one
        Host.launch();
        // The value written before the reset is still there, so the second launch opened the
        // existing file instead of copying a new one over it.
        assertEquals("2", utils._get_parametro(null, "TIPO_USUARIO"));
    }

    @Test
    public void applicationErrorWrittenToErroDayMonth() throws Exception {
        Host.launch();
        Host.advance(2000);
        utils._set_parametro(null, "USUARIO_ACESSO", "7");
        // With FILIAL null, the launch below throws, which exercises the error handler.
        starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET FILIAL = NULL");
        try {
            Host.launch();
            fail("the error goes on after Application_Error");
        } catch (NullPointerException expected) {
            // activity_create reads FILIAL with no catch around it
        }
        Calendar now = Calendar.getInstance();
        File f = new File(Host.app().getExternalFilesDir(null),
                "erro-" + now.get(Calendar.DAY_OF_MONTH) + (now.get(Calendar.MONTH) + 1) + ".txt");
        // The file is URL-encoded, so it is decoded before the text checks.
        String text = URLDecoder.decode(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), "UTF-8");
        assertTrue(text, text.startsWith("vendedor=7&erro="));
        assertTrue(text, text.contains("java.lang.NullPointerException"));
        assertTrue(text, text.contains("&detalhes=Fab:"));
    }

    @Test
    public void positionAndPhoneStateKept() {
        // The permissions must be granted before launch so that starter can register for location
        // updates.
        shadowOf(Host.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Host.launch();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(-23.5);
        l.setLongitude(-46.625);
        l.setTime(System.currentTimeMillis());
        // Delivers the fix to whatever listener starter registered; Host.run then lets it be
        // handled.
        shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        Host.run();
        assertTrue(starter._vgpsativado);
        assertEquals("-23.5", starter._vlatitudeatual);
        assertEquals("-46.625", starter._vlongitudeatual);
        // _vhoragps is the fix's own time formatted as HH:mm:ss, not the time it was received.
        assertEquals(new java.text.SimpleDateFormat("HH:mm:ss").format(l.getTime()), starter._vhoragps);
        for (String state : new String[] {"IDLE", "RINGING"}) {
            Host.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
            Host.run();
            // _vphonestate is true only for IDLE; the state string serves as the failure message.
            assertEquals(state, state.equals("IDLE"), starter._vphonestate);
        }
    }
}
