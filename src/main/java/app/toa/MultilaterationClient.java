package app.toa;

/**
 * The multilateration (time-of-arrival) client a path finder holds; ToaManagerHolder implements it and
 * carries the ToaManager that the path finder and the ranging client read.
 */
public interface MultilaterationClient {
}
