package app.coroutine

import O7.B_2

/**
 * The receiver goes unused; each run of the block calls owner.a.h(request) afresh.
 */
internal fun requestBlock(owner: b_2, request: y0.a_2): suspend B_2.() -> Any? = {
    owner.a.h(request)
}
