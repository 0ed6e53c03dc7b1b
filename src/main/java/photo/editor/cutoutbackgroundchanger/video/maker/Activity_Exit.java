/*
 * Shows the app's exit screen: a banner and an interstitial ad, a grid of other apps, and a panel
 * with yes, no and rate buttons that the back key slides into view. On creation it builds the list
 * endpoint from AppConfig parts and starts LoadItemsTask when a network is up; offline it shows a
 * blocking alert instead. fetchApps posts this app's package name to that endpoint and parses the
 * JSON reply into AppInfo entries, kept both in appList and in AppInfo's shared list. populateGrid
 * binds a list of entries to the grid through ItemAdapter.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppConfig;
import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppInfo;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {

    String packageName;
    String serverUrl;
    Handler handler = new ExitHandler(this);
    ArrayList<Integer> apps;
    /**
     * Entries collected by fetchApps; it is only ever appended to, so repeated calls accumulate
     * entries.
     */
    ArrayList<AppInfo> appList = new ArrayList<>();
    ArrayList shuffledApps = new ArrayList<>();
    GridView moreGrid;
    String response;
    Context context;
    Dialog exitDialog;
    /**
     * Panel holding the exit buttons, revealed by onBackPressed.
     */
    LinearLayout exitLayout;
    public InterstitialAd interstitialAd;
    ItemViewHolder adapterItem;
    private TextView yesButton;
    private TextView noButton;
    private TextView rateButton;

    @Override
    public void onBackPressed() {
        // Back never finishes this screen: it only reveals the panel with a slide-in animation
        // while the panel is hidden, and does nothing once it is visible, so leaving goes through
        // the panel's buttons.
        if (exitLayout.getVisibility() == View.GONE) {
            exitLayout.setVisibility(View.VISIBLE);
            exitLayout.setAnimation(AnimationUtils.loadAnimation(Activity_Exit.this, R.anim.anim_bottom_slide));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.videoeditormixerzone_exit);

        // Assembled from the AppConfig parts on every creation; fetchApps posts to this address.
        serverUrl = "http://www." + AppConfig.urlDomain + ".in/" + AppConfig.urlFolder + "/" + AppConfig.urlSubFolder + "/" + AppConfig.urlFile;

        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        loadAds();

        // Stored before LoadItemsTask starts, since fetchApps reads the package name through
        // context.
        context = this;
        exitLayout = (LinearLayout) findViewById(R.id.exit_lay);
        yesButton = (TextView) findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new ExitDialogClickListener(this));
        noButton = (TextView) findViewById(R.id.btnNo);
        noButton.setOnClickListener(new ExitHomeClickListener(this));
        rateButton = (TextView) findViewById(R.id.btnRate);
        rateButton.setOnClickListener(new RateClickListener(this));
        // The task is started only with a connected network; otherwise no loading starts and the
        // user gets the alert.
        if(isOnline())  {
            new LoadItemsTask(Activity_Exit.this).execute();
        } else  {
            showAlert("Please Connect Internet !!!!");
        }
    }
    /**
     * One interstitial per screen instance, using the ad unit id from resources; ExitAdListener
     * receives this activity so it can react to the ad's events.
     */
    private void loadAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ExitAdListener(this));
    }
    /**
     * Looks up the grid each time and gives it a new ItemAdapter over items, replacing any adapter
     * set earlier.
     */
    void populateGrid(ArrayList<AppInfo> items)  {
        if(0 <= items.size())    {
            moreGrid = (GridView)findViewById(R.id.gridview_exit);
            ItemAdapter itemAdapter = new ItemAdapter(Activity_Exit.this, Activity_Exit.this, R.layout.videoeditormixerzone_front_item, items);
            moreGrid.setAdapter(itemAdapter);
        }
    }
    // Fetches the list of other apps from the server, skipping this app itself.
    final void fetchApps()  {
        if(!serverUrl.equals("")) {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            // Relaxes StrictMode for the calling thread so the blocking execute call below is not
            // rejected as network work on the main thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost httpPost = new HttpPost(serverUrl);
            try {
                // The form body carries a single field, packagename, set to this app's package
                // name.
                ArrayList<NameValuePair> arraylist = new ArrayList<NameValuePair>(3);
                arraylist.add(new BasicNameValuePair("packagename", context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(arraylist));
                try {
                    // Transport failures are swallowed here, so response keeps whatever value it
                    // held before this call.
                    response = EntityUtils.toString(defaultHttpClient.execute(httpPost).getEntity());
                } catch (Exception exception) {
                    exception.toString();
                }
                // The reply must be a JSON object with a data array whose items have AppName,
                // PkgName and AppIcon; a missing key or malformed text throws JSONException,
                // caught below, and entries already added stay in appList.
                JSONObject jObj = new JSONObject(response);
                JSONArray jArray = jObj.getJSONArray("data");
                String appName;
                String pkgName;
                String appIcon;
                for(int count = 0; count < jArray.length(); count++) {
                    JSONObject json = jArray.getJSONObject(count);
                    appName = json.getString("AppName");
                    pkgName = json.getString("PkgName");
                    appIcon = json.getString("AppIcon");
                    packageName = getApplicationContext().getPackageName().trim();
                    // Entries naming this app's own package are dropped; for example, a data array
                    // of three items where one carries this package adds two entries to appList.
                    if(!pkgName.equals(packageName))   {
                        AppInfo item = new AppInfo();
                        item.setAppName(appName);
                        item.setPackageName(pkgName);
                        item.setAppIcon(appIcon);
                        appList.add(item);
                        // Set after each addition, so the shared list always refers to appList
                        // with every entry read so far.
                        AppInfo.setAppList(appList);
                    }
                }
                return;
            } catch (JSONException e) {
                e.toString();
            } catch(IOException e) {
                e.toString();
            }
        }
    }
    /**
     * Builds a non-cancelable alert, so back and outside taps do not close it; only its OK button,
     * handled by ExitSlideDialogListener, acts on it.
     */
    public void showAlert(String message)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new ExitSlideDialogListener(this, alertDialog));
        alertDialog.show();
    }
    public boolean isOnline()
    {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        // The null check comes first so the later calls never run without an active network; each
        // repeated getActiveNetworkInfo call queries the manager again.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected();
    }
}
