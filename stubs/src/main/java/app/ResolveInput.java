package app;

/** Stand-in for the (unidentified) library argument type of app.Resolver.resolve. */
public class ResolveInput {
}
