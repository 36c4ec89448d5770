// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory.
package app.core

typealias FactoryOwner = androidx.lifecycle.HasDefaultViewModelProviderFactory
