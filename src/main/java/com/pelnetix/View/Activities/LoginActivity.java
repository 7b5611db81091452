/*
 * Collects login details and hands them to LoginPresenter, which drives the screen back through
 * the ILoginView setters. Credentials and server settings are read only when a login starts, from
 * the Enter key on the password field or from the login button. An optional data URI on the
 * launching intent can prefill host, site and SSL through the presenter's Init. The CWOL switch
 * hides the host settings panel when on, and a dialog fragment shows the site list the presenter
 * loads and sends the chosen site back to it. Each show or hide goes through SetVisibility, which
 * animates the change on KitKat and later.
 */
package com.pelnetix.View.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelnetix.Model.Interfaces.IDependencyResolver;
import com.pelnetix.Presentation.LoginPresenter;
import com.pelnetix.View.Controls.SiteListDialogFragment;
import com.pelnetix.View.Tools.DependencyResolver;
import com.pelnetix.View.Tools.Functions;
import com.pelnetix.android2014.R;
import com.pelnetix.core.PelnetixOnlineSite;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends Activity implements LoginPresenter.ILoginView {

    TextView lblVersion;
    TextView lblErrorMessage;

    LinearLayout pnlContainer;
    EditText txtUsername;
    EditText txtPassword;
    Switch swcCWOL;

    LinearLayout pnlLoginControls;

    LinearLayout pnlAdvancedSettings;
    EditText txtHostName;
    EditText txtSiteName;
    Switch swcSSL;

    ProgressBar pbarLogin;
    private Button btnLogin;

    LoginPresenter presenter;
    LinearLayout pnlNotCWOLSettings;
    private IDependencyResolver resolver;
    /**
     * Bundle key for whether the advanced settings panel was open; written in onSaveInstanceState
     * and read in onRestoreInstanceState.
     */
    private static final String SETTINGS_VISIBLE = "SETTINGS_VISIBLE";
    private ScrollView scrollView;
    private SiteListDialogFragment siteListDialog;
    private ArrayList<PelnetixOnlineSite> cwolSiteList;

    private final String TAG = "CW-LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The activity extends Activity rather than BaseActivity, so it creates its own resolver
        // for the presenter's dependencies.
        resolver = new DependencyResolver(getApplication(), this);

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        txtUsername = (EditText) findViewById(R.id.txtUsername);
        txtPassword = (EditText) findViewById(R.id.txtPassword);

        swcCWOL = (Switch) findViewById(R.id.swcCWOL);
        swcCWOL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Switch swc = (Switch) buttonView;
                // The host settings panel shows only while the switch is off; this also runs when
                // SetUseCWOL changes the switch in code.
                SetVisibility(pnlNotCWOLSettings, !swc.isChecked());
            }
        });

        txtHostName = (EditText) findViewById(R.id.txtHostName);
        txtSiteName = (EditText) findViewById(R.id.txtSiteName);
        swcSSL = (Switch) findViewById(R.id.swcSSL);
        lblVersion = (TextView) findViewById(R.id.lblVersion);
        lblErrorMessage = (TextView) findViewById(R.id.lblErrorMessage);

        pnlContainer = (LinearLayout) findViewById(R.id.pnlContainer);
        pnlLoginControls = (LinearLayout) findViewById(R.id.pnlLoginControls);
        pnlAdvancedSettings = (LinearLayout) findViewById(R.id.pnlAdvancedSettings);
        pnlNotCWOLSettings = (LinearLayout) findViewById(R.id.pnlNotCWOLSettings);

        pbarLogin = (ProgressBar) findViewById(R.id.pbarLogin);
        btnLogin = (Button) findViewById(R.id.btnLogin);

        txtPassword.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Acting only on ACTION_UP means one Enter press starts one login, not one for key
                // down and another for key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    handled = true;
                    Login();
                }
                return handled;
            }
        });

        //Site list dialog
        siteListDialog = new SiteListDialogFragment();
        siteListDialog.setEventListener(new SiteListDialogFragment.ISiteListDialogEventListener() {
            @Override
            public void SiteClicked(PelnetixOnlineSite site) {
                // The listener reads the presenter field when clicked, so it can be registered
                // before the presenter is built.
                presenter.CWOLSiteClicked(site);
            }

            @Override
            public void DialogCanceled() {
                // Cancelling the site list hides the login button.
                SetLoginButtonVisibility(false);
            }
        });

        presenter = new LoginPresenter(this, resolver.Services(), resolver.PreferenceData(), resolver.SyncManager(), resolver.Resources(), resolver.Logger(), resolver.Dispatcher(), resolver.Navigator());

        //Populated from the intent's data URI, if there is one.
        String shareHostName = null;
        String shareSiteName = null;
        String shareUseSSL = null;

        Intent intent = getIntent();
        // Any of host, site or useSSL that is absent from the URI stays null and reaches Init as
        // null.
        Uri intentData = intent.getData();
        if (intent != null) {
            if (intentData != null) {
                shareHostName = intentData.getQueryParameter("host");
                shareSiteName = intentData.getQueryParameter("site");
                shareUseSSL = intentData.getQueryParameter("useSSL");
            }
        }

        lblVersion.setText(Functions.GetVersion(this));
        // Init comes after every view is found, so any setter it calls back into has its view
        // ready.
        presenter.Init(shareHostName, shareSiteName, shareUseSSL);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        //Restore visibility of advanced settings.
        boolean settingsVisible = savedInstanceState.getBoolean(SETTINGS_VISIBLE);
        // Runs after onCreate, so the saved panel state overrides whatever presenter.Init set.
        SetAdvancedSettingsVisibility(settingsVisible);

        // Brings the host panel back in line with the switch once view state has been restored.
        SetNotCWOLSettingsVisibility(!swcCWOL.isChecked());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //Save visibility of advanced settings
        outState.putBoolean(SETTINGS_VISIBLE, (pnlAdvancedSettings.getVisibility() == View.VISIBLE));
    }

    /**
     * Reads every field at the moment of login. The password is not among these arguments; the
     * view exposes it separately through GetPassword.
     */
    private void Login() {
        String username = txtUsername.getText().toString();
        boolean useCWOL = swcCWOL.isChecked();
        String hostName = txtHostName.getText().toString();
        String siteName = txtSiteName.getText().toString();
        boolean useSSL = swcSSL.isChecked();
        presenter.Login(username, useCWOL, hostName, siteName, useSSL);
    }

    public void imgSettings_OnClick(View v) {
        // GONE counts as hidden, so the toggle opens the panel from either GONE or INVISIBLE.
        int visibility = pnlAdvancedSettings.getVisibility();
        SetAdvancedSettingsVisibility(visibility != View.VISIBLE);
    }

    public void btnLogin_OnClick(View v) {
        Login();
    }

    @Override
    public void SetUserName(String name) {
        txtUsername.setText(name);
    }

    @Override
    public void SetUseCWOL(boolean value) {
        swcCWOL.setChecked(value);
        // Set explicitly as well as through the switch listener, because setChecked with an
        // unchanged value does not fire the listener and the panel would not be updated.
        SetNotCWOLSettingsVisibility(!value);
    }

    @Override
    public void SetHostName(String name) {
        txtHostName.setText(name);
    }

    @Override
    public void SetSiteName(String name) {
        txtSiteName.setText(name);
    }

    @Override
    public void SetUseSSL(boolean value) {
        swcSSL.setChecked(value);
    }

    @Override
    public void SetLoginControlsVisibility(boolean value) {
        SetVisibility(pnlLoginControls, value);
    }

    @Override
    public void SetAdvancedSettingsVisibility(boolean value) {
        SetVisibility(pnlAdvancedSettings, value);
    }

    @Override
    public void SetLoadingSpinnerVisibility(boolean value) {
        SetVisibility(pbarLogin, value);
    }

    @Override
    public void SetErrorMessageVisibility(boolean value) {
        SetVisibility(lblErrorMessage, value);
    }

    @Override
    public void SetLoginButtonVisibility(boolean value) {
        SetVisibility(btnLogin, value);
    }

    @Override
    public void SetErrorMessage(String msg) {
        lblErrorMessage.setText(msg);
    }

    @Override
    public void HideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for the whole window; the password field only supplies the window
        // token.
        imm.hideSoftInputFromWindow(txtPassword.getWindowToken(), 0);
    }

    @Override
    public void LoadSiteList(ArrayList<PelnetixOnlineSite> sites) {
        //Cache the site list.
        cwolSiteList = sites;

        //Update the dialog
        siteListDialog.setAdapter(new SiteListArrayAdapter(this, sites));
    }

    @Override
    public void SetSitePickListVisibility(boolean state) {
        if (state) {
            siteListDialog.show(getFragmentManager(), "SiteListFragment");
        } else {
            siteListDialog.dismiss();
        }
    }

    @Override
    public String GetPassword() {
        return txtPassword.getText().toString();
    }

    public void SetNotCWOLSettingsVisibility(boolean state) {
        SetVisibility(pnlNotCWOLSettings, state);
    }

    private class SiteListArrayAdapter extends ArrayAdapter<PelnetixOnlineSite> {

        private final Context context;

        public SiteListArrayAdapter(Context context, List<PelnetixOnlineSite> objects) {
            // simple_list_item_1 is a platform layout whose root is a single TextView, which is
            // why getView casts the row directly.
            super(context, android.R.layout.simple_list_item_1, objects);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, null);
            }

            PelnetixOnlineSite item = getItem(position);
            if (item != null) {
                // Rows show only the site's Description.
                view.setText(item.Description);
            }

            return view;
        }
    }

    private void SetVisibility(View view, boolean visible) {

        // TransitionManager needs API 19, so older devices switch visibility at once with no
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Animating the whole scroll view lets sibling views move smoothly as the panel's
            // space opens or closes.
            TransitionManager.beginDelayedTransition(scrollView);
        }

        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so hidden panels take up no space in the layout.
            view.setVisibility(View.GONE);
        }
    }

}
