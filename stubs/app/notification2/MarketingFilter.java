// Stand-in for the maker's push SDK (SMP, not served): a marketing message's package filter (from the message's
// "filter" object: "install" and "notInstall", each a package list "pkg" and a "count" of them that must be, or must
// not be, installed). The first commit holds it under the R8 name com.google.android.material.textfield.l_2
// (fields a/b = the counts, c/d = the lists). Called members only.
package app.notification2;

public final class MarketingFilter {
    public int installCount;
    public int notInstallCount;
    /** org.json.JSONArray of package names, or null. */
    public Object installPackages;
    /** org.json.JSONArray of package names, or null. */
    public Object notInstallPackages;
}
