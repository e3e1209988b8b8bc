package unnamed;

public interface InstantProvider {
    public Moment toInstant();
}
