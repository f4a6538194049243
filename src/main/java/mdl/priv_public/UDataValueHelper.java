/*
 * Encodes and decodes a UDataValue on MDL streams as a Constpublic tag followed by the one member
 * that tag selects. read decodes the tag, then the matching payload, and stores it through that
 * member's setter. write asks the union for its tag, emits it, then emits the payload from the
 * matching getter. Both switches map each tag to the same encoding, so a change to one must be
 * made to the other.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class UDataValueHelper {
    public UDataValueHelper() {
    }

    /**
     * The tag has to be consumed before the payload, because it decides which reader runs next.
     */
    public static UDataValue read(MDLInputStream in) {
        UDataValue result = new UDataValue();
        Constpublic discriminator_value;
        discriminator_value = ConstpublicHelper.read(in);
        // A tag outside 0 to 15 matches no case, so no payload is read and the returned union
        // stays uninitialized. Its discriminator() and getters then throw BAD_OPERATION.
        switch (discriminator_value.value()) {
            case 0:
                result.c_default(in.read_char());
                break;
            case 1:
                result.c_string(in.read_string());
                break;
            case 2:
                result.c_uchar(in.read_uchar());
                break;
            case 3:
                result.c_short(in.read_short());
                break;
            case 4:
                result.c_int(in.read_int());
                break;
            // Tags 5 and 15 are both encoded with read_long; only the tag in front tells a time
            // from a long.
            case 5:
                result.c_time(in.read_long());
                break;
            case 6:
                result.c_float(in.read_float());
                break;
            case 7:
                result.c_double(in.read_double());
                break;
            case 8:
                result.c_keyid(TKeyIDHelper.read(in));
                break;
            case 9:
                result.c_binary(CharSeqHelper.read(in));
                break;
            case 10:
                result.c_text(CharSeqHelper.read(in));
                break;
            case 11:
                result.c_image(CharSeqHelper.read(in));
                break;
            case 12:
                result.c_appkeyid(TAppKeyIDHelper.read(in));
                break;
            case 13:
                result.c_appid(TAppIDHelper.read(in));
                break;
            // The tag 14 payload comes from read_uint and is kept in the long-typed c_uint member.
            case 14:
                result.c_uint(in.read_uint());
                break;
            case 15:
                result.c_long(in.read_long());
                break;
        }
        return result;
    }

    /**
     * s must be non-null and initialized. For an unset union, discriminator() throws BAD_OPERATION
     * before the tag is written, so the stream is left untouched.
     */
    public static void write(MDLOutputStream out, UDataValue s) {
        Constpublic discriminator_value = s.discriminator();
        ConstpublicHelper.write(out, discriminator_value);
        // Each case calls the getter for the tag just written, so the getter's own check compares
        // against that same tag.
        switch (discriminator_value.value()) {
            case 0:
                out.write_char(s.c_default());
                break;
            case 1:
                out.write_string(s.c_string());
                break;
            case 2:
                out.write_uchar(s.c_uchar());
                break;
            case 3:
                out.write_short(s.c_short());
                break;
            case 4:
                out.write_int(s.c_int());
                break;
            case 5:
                out.write_long(s.c_time());
                break;
            case 6:
                out.write_float(s.c_float());
                break;
            case 7:
                out.write_double(s.c_double());
                break;
            case 8:
                TKeyIDHelper.write(out, s.c_keyid());
                break;
            case 9:
                CharSeqHelper.write(out, s.c_binary());
                break;
            case 10:
                CharSeqHelper.write(out, s.c_text());
                break;
            case 11:
                CharSeqHelper.write(out, s.c_image());
                break;
            case 12:
                TAppKeyIDHelper.write(out, s.c_appkeyid());
                break;
            case 13:
                TAppIDHelper.write(out, s.c_appid());
                break;
            case 14:
                out.write_uint(s.c_uint());
                break;
            case 15:
                out.write_long(s.c_long());
                break;
        }
    }
}
