package app.di;

/** The application module; it provides nothing the code asks for. */
public final class AppModule {
}
