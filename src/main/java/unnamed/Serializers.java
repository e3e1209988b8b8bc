/*
 * Base type whose serialization is delegated to SerializersCodec; shared state sits on Companion.
 */
package unnamed;

@SerializedWith(with = SerializersCodec.class)
public abstract class Serializers {
  public static final SerializersCompanion Companion = new SerializersCompanion();
}
