/*
 * Kotlin factories named after the model classes. BrowserItem fills in defaults and passes a
 * trailing 0 to the nine-argument constructor, and BrowserCatalog forwards all eleven fields
 * unchanged.
 */
package app.browser.model

/**
 * The alias makes the call in BrowserCatalog reach the class's constructor rather than this
 * factory of the same name and parameters.
 */
private typealias CatalogClass = BrowserCatalog

/** A catalog tile, with the defaults the constructor's mask stands for: viewType 10, empty texts, not live. */
fun BrowserItem(
    viewType: Int = 10, id: String = "", title: String = "", desc: String = "", redirect: String = "",
    img: String = "", epg: String = "", isLive: Boolean = false
): BrowserItem = BrowserItem(viewType, id, title, desc, redirect, img, epg, isLive, 0)

/** A catalog category: iconBlur is shown while the category is selected, iconHover while it has the focus. */
fun BrowserCatalog(
    viewType: Int, cateId: Long, name: String, menuName: String, icon: String, iconBlur: String, iconHover: String,
    width: Double, height: Double, listColumnCount: Int, browser: List<BrowserItem>
): BrowserCatalog = CatalogClass(viewType, cateId, name, menuName, icon, iconBlur, iconHover, width, height, listColumnCount, browser)
