// Stand-in for B4A's B4XSerializator (RandomAccessFile library, not served by any registry): objects to zlib-compressed bytes and back, in its own tagged format.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class B4XSerializator {
    public byte[] ConvertObjectToBytes(Object o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(bytes))) {
            write(out, o);
        }
        return bytes.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] data) throws IOException {
        return read(new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
    }

    private static void write(DataOutputStream out, Object o) throws IOException {
        if (o == null) {
            out.writeByte(0);
        } else if (o instanceof String) {
            byte[] b = ((String) o).getBytes(StandardCharsets.UTF_8);
            out.writeByte(1);
            out.writeInt(b.length);
            out.write(b);
        } else if (o instanceof Integer) {
            out.writeByte(2);
            out.writeInt((Integer) o);
        } else if (o instanceof Long) {
            out.writeByte(3);
            out.writeLong((Long) o);
        } else if (o instanceof Double) {
            out.writeByte(4);
            out.writeDouble((Double) o);
        } else if (o instanceof Float) {
            out.writeByte(5);
            out.writeFloat((Float) o);
        } else if (o instanceof Boolean) {
            out.writeByte(6);
            out.writeBoolean((Boolean) o);
        } else if (o instanceof java.util.Map) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            out.writeByte(7);
            out.writeInt(m.size());
            for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            // Short, byte, char, List, array and custom type values end up here, unlike B4A's
            // B4XSerializator, which serializes them.
            throw new IOException("Cannot serialize " + o.getClass().getName());
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case 0:
                return null;
            case 1:
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return new String(b, StandardCharsets.UTF_8);
            case 2:
                return in.readInt();
            case 3:
                return in.readLong();
            case 4:
                return in.readDouble();
            case 5:
                return in.readFloat();
            case 6:
                return in.readBoolean();
            case 7:
                Map.MyMap m = new Map.MyMap();
                for (int n = in.readInt(); n > 0; n--)
                    m.put(read(in), read(in));
                return m;
            default:
                throw new IOException("Unknown data");
        }
    }
}
