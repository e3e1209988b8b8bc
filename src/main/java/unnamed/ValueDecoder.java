/*
 * Contract for reading typed field values by field number. The primitive and string reads take
 * either an InputSource or a ValueHolder, depending on the method. getSize and reset work on an
 * InputSource alone. decodeMessage and readMessage handle nested messages, with decodeMessage also
 * receiving a parser and the old value.
 */
package unnamed;

public interface ValueDecoder {

    ModuleInfo descriptor();

    int getSize(InputSource input);

    void reset(InputSource input);

    byte readByte(ValueHolder holder, int fieldNumber);

    short readShort(ValueHolder holder, int fieldNumber);

    int readInt(InputSource input, int fieldNumber);

    long readLong(InputSource input, int fieldNumber);

    float readFloat(ValueHolder holder, int fieldNumber);

    double readDouble(ValueHolder holder, int fieldNumber);

    boolean readBoolean(InputSource input, int fieldNumber);

    char readChar(ValueHolder holder, int fieldNumber);

    String readString(InputSource input, int fieldNumber);

    Object decodeMessage(InputSource input, int fieldNumber, MessageParser parser,
                         Object oldValue);

    MessageReader readMessage(ValueHolder holder, int fieldNumber);
}
