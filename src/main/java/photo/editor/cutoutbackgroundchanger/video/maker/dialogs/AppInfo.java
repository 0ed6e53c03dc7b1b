/*
 * Holds one entry of the more-apps listing as three mutable strings filled through setters.
 * getIconUrl returns whatever setAppIcon stored. The static setAppList stores a whole list on the
 * class, so it is shared by every instance rather than held per object.
 */
package photo.editor.cutoutbackgroundchanger.video.maker.dialogs;

import java.util.ArrayList;

/**
 * One app from the more-apps server: its name, package and icon URL.
 */
public class AppInfo {
    private static ArrayList<AppInfo> appList;
    private String appName;
    private String packageName;
    private String appIcon;

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    // The icon is a URL on the server, loaded by Glide.
    public String getIconUrl() {
        return this.appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public static void setAppList(ArrayList<AppInfo> list) {
        appList = list;
    }
}
