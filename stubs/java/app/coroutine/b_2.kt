package app.coroutine

/** Stand-in for the futures wrapper (an ads-adservices *ManagerFutures impl, a guess) whose block ResumeCoroutine builds: the manager it asks. */
class b_2(@JvmField val a: Manager) {
    interface Manager {
        suspend fun h(request: y0.a_2): Any?
    }
}
