/*
 * Robolectric tests of the app's main activity. Each test launches the app through Host and lets
 * 2000 ms of app time pass, so the splash panel gives way to the menu list. The tests then compare
 * the menu adapter's items, the class of the screen that opens, and the toasts and dialogs that
 * appear. user() writes a user into the app's database and parameters and then pauses and resumes
 * main, which is when the menu is expected to change. Native graphics mode lets Host.png draw real
 * pixels into target/screens.
 */
package upper.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The jobs of `main`: start, menu by user type, the menu's screens, no user, Sair and the back key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    /**
     * The four items every menu ends with. menu(String...) puts a type-specific head in front, so
     * menu() with no arguments is the menu when no user is stored.
     */
    static final List<String> TAIL = List.of("Conexão", "Configuração", "Atualiza Versão", "Sair");

    static List<Object> menu(main a) {
        // Items are read from the adapter, not from the row views, and are compared by equals with
        // plain strings.
        ListAdapter l = a._listmenu.getObject().getAdapter();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++)
            values.add(l.getItem(i));
        return values;
    }

    static List<Object> menu(String... head) {
        List<Object> m = new ArrayList<>(Arrays.asList(head));
        m.addAll(TAIL);
        return m;
    }

    /** Taps the menu line whose value is `value` and lets the app act on it. */
    static void choose(main a, String value) {
        // The value must be in the menu; otherwise indexOf gives -1 and building the row fails.
        int i = menu(a).indexOf(value);
        ListView lv = a._listmenu.getObject();
        // A freshly built row view is passed, and the position is used as the id too.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        Host.run();
    }

    static Activity last() {
        // The most recently started activity. Host never removes finished ones, so this can be a
        // screen that has already closed.
        return Host.activities.get(Host.activities.size() - 1);
    }

    /** The user returns to the menu (e.g. from another screen): main pauses and resumes. */
    static void leaveAndReturn(main a) {
        // Only onPause and onResume run, not onStop or onRestart; run() then lets whatever the
        // resume posts finish.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
        Host.run();
    }

    /** A stored user of the type (CONFIGURACOES.CD_USUARIO, TIPO_USUARIO) and CONTROLA_VERBA, seen when the user returns to the menu. */
    static void user(main a, String type, String verba) throws Exception {
        // The update has no WHERE clause, so every CONFIGURACOES row gets user 7.
        starter._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO = ?", Common.ArrayToList(new Object[] {"7"}));
        utils._set_parametro(null, "TIPO_USUARIO", type);
        utils._set_parametro(null, "CONTROLA_VERBA", verba);
        leaveAndReturn(a);
    }

    static String message() {
        // Requires a showing AlertDialog, since Host.dialog() returns null otherwise.
        return ((TextView) Host.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String one(String sql) {
        // Returns the query's single result as text, which is why the count below is compared with
        // "1".
        return starter._vsql.ExecQuerySingleResult(sql);
    }

    @Test
    public void startShowsSplashAsksPermissionsPreparesDatabaseAndStartsServices() throws Exception {
        main a = (main) Host.launch();
        // Right after launch, the splash panel is attached and the menu is hidden.
        assertNotNull(a._vpanel1.getObject().getParent());
        assertFalse(a._listmenu.getObject().isShown());
        Host.png(a, new File("target/screens/splash.png"));
        // Each permission reads 0 (PERMISSION_GRANTED), because refused is empty and run() granted
        // every request.
        for (String p : new String[] {"WRITE_EXTERNAL_STORAGE", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "READ_PHONE_STATE"})
            assertEquals(p, 0, a.checkSelfPermission("android.permission." + p));
        assertEquals("https://vendas.example/", one("SELECT END_ACESSO FROM CONFIGURACOES"));
        assertEquals("N", one("SELECT ID_AMBIENTE FROM CONFIGURACOES"));
        assertEquals("https://vendas.example/", utils._get_parametro(null, "ENDERECO_ACESSO"));
        assertEquals("1", one("SELECT COUNT(*) FROM pragma_table_info('combo') WHERE name = 'limite'"));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(Host.services.containsKey(notificationservice.class));
        assertTrue(Host.services.containsKey(utilscomunicacaoservico.class));
        // The menu is still hidden at 1900 ms and shown at 2000 ms, so the splash ends in between.
        // With no user stored, the menu is TAIL alone.
        Host.advance(1900);
        assertFalse(a._listmenu.getObject().isShown());
        Host.advance(100);
        assertNull(a._vpanel1.getObject().getParent());
        assertTrue(a._listmenu.getObject().isShown());
        assertEquals(menu(), menu(a));
    }

    @Test
    public void refusedFineLocationStartsNoServices() {
        // app() must come first, because it clears refused.
        Host.app();
        Host.refused.add("android.permission.ACCESS_FINE_LOCATION");
        main a = (main) Host.launch();
        Host.advance(2000);
        // Without fine location neither service is created, yet the menu still appears as usual.
        assertFalse(Host.services.containsKey(notificationservice.class));
        assertFalse(Host.services.containsKey(utilscomunicacaoservico.class));
        assertEquals(menu(), menu(a));
    }

    @Test
    public void menuByUserType() throws Exception {
        main a = (main) Host.launch();
        Host.advance(2000);
        // Map.of has no fixed iteration order, which is fine because each user() call sets the
        // type and the menu is rebuilt completely. Types 4 and 5 expect the same menu.
        Map<String, List<Object>> byType = Map.of(
                "2", menu("Clientes", "Mensagens", "Consultas"),
                "3", menu("Clientes", "Aprovar/Negar Pedidos", "ConsultaDashBoard", "Mensagens", "Consultas"),
                "4", menu("Aprovar/Negar Pedidos", "ConsultaDashBoard", "Mensagens", "Consultas"),
                "5", menu("Aprovar/Negar Pedidos", "ConsultaDashBoard", "Mensagens", "Consultas"));
        for (Map.Entry<String, List<Object>> t : byType.entrySet()) {
            user(a, t.getKey(), "N");
            assertEquals("type " + t.getKey(), t.getValue(), menu(a));
        }
        // CONTROLA_VERBA "S" adds Controle Verba after the type's items and before TAIL.
        user(a, "2", "S");
        assertEquals(menu("Clientes", "Mensagens", "Consultas", "Controle Verba"), menu(a));
        Host.png(a, new File("target/screens/menu-tipo2.png"));
    }

    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        main a = (main) Host.launch();
        Host.advance(2000);
        // Type 3 with verba shows every head item, so every screen in the map can be reached.
        // Conexão and Sair are covered by other tests.
        user(a, "3", "S");
        Map<String, Class<?>> screens = Map.of("Clientes", menuclienteslista.class, "Aprovar/Negar Pedidos", consultaaprovacao.class,
                "ConsultaDashBoard", consultadashboard.class, "Mensagens", consultamensagem.class, "Consultas", menuconsultas.class,
                "Controle Verba", listagemverba.class, "Configuração", utilsconfiguracao.class, "Atualiza Versão", utilsatualizaversao.class);
        for (Map.Entry<String, Class<?>> s : screens.entrySet()) {
            choose(a, s.getKey());
            assertEquals(s.getKey(), s.getValue(), last().getClass());
            // Each screen's text must contain its class's simple name.
            assertTrue(s.getKey(), Host.screen(last()).contains(s.getValue().getSimpleName()));
        }
    }

    @Test
    public void withoutNetworkClientesVerbaAndConexaoSaySo() throws Exception {
        main a = (main) Host.launch();
        Host.advance(2000);
        user(a, "2", "S");
        // Setting the active network to null means the device has no connection.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (String item : new String[] {"Clientes", "Controle Verba"}) {
            // Cleared so the toast checked is the one this choice produced.
            ShadowToast.reset();
            choose(a, item);
            assertEquals(item, "Aparelho sem conexão de internet", ShadowToast.getTextOfLatestToast());
        }
        choose(a, "Conexão");
        // Conexão starts no activity without a network; main is still the only one, and a dialog
        // explains why.
        assertEquals(1, Host.activities.size());
        assertEquals("Aparelho sem conexão de internet", message());
    }

    @Test
    public void noStoredUserSaysSoAndOpensConfiguration() throws Exception {
        main a = (main) Host.launch();
        Host.advance(2000);
        // No user() call, so no user is stored when Conexão is chosen.
        choose(a, "Conexão");
        assertEquals(utilsconfiguracao.class, last().getClass());
        assertEquals("Usuario não cadastrado....", message());
        Host.png(a, new File("target/screens/sem-usuario.png"));
        leaveAndReturn(a);
        // After returning to main, no dialog shown so far is still open.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(d.isShowing());
    }

    @Test
    public void backKeyIsIgnoredAndSairReleasesClosesAndLeaves() {
        main a = (main) Host.launch();
        Host.advance(2000);
        // Captured first, so it can be checked after Sair.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.run();
        // Back is ignored: main does not finish on a down-and-up pair.
        assertFalse(a.isFinishing());
        choose(a, "Sair");
        assertFalse(lock.isHeld());
        assertFalse(starter._vsql.IsInitialized());
        assertTrue(a.isFinishing());
        // ShadowProcess records killProcess on this process id instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
