// The ad screens' binding (commonbinding.AdActivityBinding, whose views are also b to g) under the name the IMA screen reads.
package databinding
typealias AdActivityBinding = commonbinding.AdActivityBinding
