package app.places;

public abstract class SharedHolder {

    public static final ee.s_2 shared =
            Ya.b_2.b(new Md.f(9));
}
