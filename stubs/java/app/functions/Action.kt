// Kotlin's Function0 under the name the R8 build gave it (the tasks' continuation), which the code still uses.
package app.functions
typealias Action = () -> Any?
