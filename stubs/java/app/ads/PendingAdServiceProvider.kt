// Stand-in, while the ads developer's AdServiceProvider.kt is excluded, for the one call the list screens make: no ad manager is ready, so they request no native ad.
package app.ads

class AdServiceProvider {
    companion object {
        @JvmStatic
        fun getAdManagerIfReady(): Any? = null
    }
}
