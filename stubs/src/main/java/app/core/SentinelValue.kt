// Stand-in for an R8-renamed library marker object: a plain Any(), compared by identity.
package app.core

typealias SentinelValue = Any
