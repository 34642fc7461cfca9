// Stand-in, while the ads developer's ads.AdCallback is missing, for the field the list screens read.
package ads

class AdCallback {
    companion object {
        @JvmField
        var adServiceProvider: app.ads.AdServiceProvider? = null
    }
}
