/*
 * Wraps a non-null encoding name as a value object; equality and hash depend only on the name, and
 * toString shows it in quotes.
 */
package app.event;


/**
 * Represents a specific encoding.
 */
public final class Encoding {
  public final String name;

  public Encoding(String name) {
    // A null name fails here, so equals and hashCode can read name without a check.
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    String otherName = ((Encoding) o).name;
    return this.name.equals(otherName);
  }

  @Override
  public final int hashCode() {
    // XORs the name's hash with a fixed constant, so equal names still give equal hashes.
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return new StringBuilder("Encoding{name=\"").append(name).append("\"}").toString();
  }
}
