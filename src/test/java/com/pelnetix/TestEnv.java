package com.pelnetix;

import android.app.Application;

import com.pelnetix.Data.DatabaseHelper;
import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.View.Tools.DependencyResolver;
import com.pelnetix.core.AuthenticationService;
import com.pelnetix.core.CWUser;
import com.pelnetix.core.Services;

import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import stubserver.StubServer;

/**
 * Shared test support: the app's database singleton, the stand-in server on loopback, and the state that a
 * licensed login leaves. The stand-in always refuses the licence, so that state is written here, by test code
 * only; everything after it runs through the app's own classes.
 */
public final class TestEnv {
    /** A loopback address of this JVM's own, so that test runs side by side each have port 80. */
    public static final String HOST = hostOfThisRun();
    public static final String SITE = "boulder";
    public static final String USER = "jsmith";
    public static final String PASSWORD = "field1";

    public static StubServer server;

    private TestEnv() {
    }

    private static String hostOfThisRun() {
        String host = "127.0.0." + (2 + (int) (ProcessHandle.current().pid() % 250));
        System.setProperty("stub.host", host);
        return host;
    }

    /** DatabaseHelper keeps one instance for the process; each Robolectric test has a new application. */
    public static void resetDatabase() {
        try {
            Field instance = DatabaseHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in on port 80 (the app drops the port) with fresh seed data, and a fresh database. */
    public static StubServer startServer() throws Exception {
        return startServer(0);
    }

    /** As startServer(), with HTTPS on httpsPort too (0: none). */
    public static StubServer startServer(int httpsPort) throws Exception {
        stopServer();
        resetDatabase();
        server = StubServer.start(80, httpsPort);
        return server;
    }

    /**
     * Starts the stand-in with HTTPS on 443 and lets the online sign-in reach it: the host of the code's fixed
     * address resolves to HOST through the hosts file this JVM was started with (-Djdk.net.hosts.file; read at
     * each lookup, so it is written before the first one), and the stand-in's certificate is trusted by every
     * HTTPS connection opened from now on, whatever TLS set-up earlier tests made.
     */
    public static StubServer onlineSignIn() throws Exception {
        Field url = Services.class.getDeclaredField("PELNETIX_ONLINE_URL");
        url.setAccessible(true);
        String host = new URL((String) url.get(null)).getHost();
        Files.write(Paths.get(System.getProperty("jdk.net.hosts.file")), (HOST + " " + host + "\n").getBytes(StandardCharsets.UTF_8));
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(StubServer.trustStorePath())) {
            trusted.load(in, StubServer.STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return startServer(443);
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static DependencyResolver resolver() {
        return new DependencyResolver((Application) RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Stores what a licensed login leaves: host, site and user, a token that the stand-in issued, the current
     * user with a licence (set here, never by the stand-in), and the preferences that login syncs next.
     */
    public static void licensedLogin() {
        licensedLogin(USER, PASSWORD);
    }

    public static void licensedLogin(String user, String password) {
        DependencyResolver r = resolver();
        IPreferenceData prefs = r.PreferenceData();
        prefs.SetHostName(HOST);
        prefs.SetSiteName(SITE);
        prefs.SetUseSSL(false);
        prefs.SetUseCWOL(false);
        prefs.SetLoginUserName(user);
        Services svc = r.Services();
        AuthenticationService.Authenticate auth = new AuthenticationService.Authenticate();
        auth.LoginName = user;
        auth.Password = password;
        AuthenticationService.AuthenticateResponse token = svc.Authentication(auth);
        if (token.Status != 0) {
            throw new IllegalStateException("stand-in refused the login: " + token.Message);
        }
        prefs.SetToken(token.Value);
        svc.setAuthToken(token.Value);
        CWUser current = svc.Authentication(new AuthenticationService.User()).Value;
        current.License.MobileAndroid = true;
        current.License.AMSEditPlus = true;
        current.License.PLLEditPlus = true;
        prefs.SetCurrentUser(current);
        r.SyncManager().SyncPreferences();
    }

    /** A progress updater that shows nothing. */
    public static final IProgressUpdater NO_PROGRESS = new IProgressUpdater() {
        public void SetProgress(int progress) { }
        public void FinishedTask() { }
        public void SetTaskCount(int value) { }
        public int GetTaskCount() { return 0; }
        public void AddTaskCount(int count) { }
    };

    /** Runs the data sync that SyncPresenter starts after its licence check, and records it as SyncPresenter does. */
    public static ArrayList<ErrorMessage> sync() {
        DependencyResolver r = resolver();
        ArrayList<ErrorMessage> errors = r.SyncManager().Sync(NO_PROGRESS);
        r.PreferenceData().SetLastSync(new Date());
        return errors;
    }

    /** Server start, licensed login and a first sync: the state every screen test begins from. */
    public static void syncedSession() throws Exception {
        startServer();
        licensedLogin();
        ArrayList<ErrorMessage> errors = sync();
        if (!errors.isEmpty()) {
            throw new IllegalStateException("first sync failed: " + errors.get(0).Message);
        }
    }
}
