/*
 * Holds at most one of sixteen tagged members: a string, integer and floating values of several
 * widths, a char, or one of several wrapped identifier or character-sequence values. The tag runs
 * from 0 to 15. Each setter marks the union initialized, records its tag and overwrites the shared
 * payload field. Each getter requires initialization and a matching tag before unboxing, so
 * reading any member but the last one set throws BAD_OPERATION. UDataValueHelper calls
 * discriminator() to pick the getter it writes with.
 */
package mdl.priv_public;

public final class UDataValue {
    /**
     * Current member value. Primitives are boxed here (uchar as Short, uint and time as Long) and
     * structured members sit inside their holder objects, so the runtime class alone cannot tell
     * members apart.
     */
    Object payload;
    /**
     * False until the first setter runs, and no method resets it. While it is false,
     * discriminator() and every getter throw BAD_OPERATION.
     */
    boolean initialized = false;
    /**
     * Tag of the last member set. Its default 0 is also the c_default tag, so without the
     * initialized checks a fresh object would look as if it held that member.
     */
    int discriminant;

    static boolean
    matches_discriminant (int label1, int label2) {
        return label1 == label2;
    }


    public UDataValue () {

    }

    /**
     * Converts the stored tag through Constpublic.from_int. Throwing here on an empty union makes
     * the helper's write fail before anything reaches the stream.
     */
    public Constpublic discriminator () {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        return Constpublic.from_int(discriminant);
    }


    /**
     * Every setter follows the same order: set the flag, set the tag, then replace payload. So the
     * last setter called decides which getter succeeds.
     */
    public void c_string(String member_value) {
        initialized = true;
        discriminant = 1;
        payload = new String (member_value);

    }

    /**
     * For example, after c_short(7) the tag is 3, so c_short() returns 7 while c_uchar() throws
     * BAD_OPERATION, even though both payloads are Short.
     */
    public String c_string() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 1))
            throw new org.omg.CORBA.BAD_OPERATION();
        return (String) payload;
    }

    /**
     * The unsigned-char member is kept in a short; no range check is done here.
     */
    public void c_uchar(short member_value) {
        initialized = true;
        discriminant = 2;
        payload = new Short (member_value);

    }

    public short c_uchar() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 2))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Short) payload).shortValue();
    }

    public void c_short(short member_value) {
        initialized = true;
        discriminant = 3;
        payload = new Short (member_value);

    }

    public short c_short() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 3))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Short) payload).shortValue();
    }

    public void c_int(int member_value) {
        initialized = true;
        discriminant = 4;
        payload = new Integer (member_value);

    }

    public int c_int() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 4))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Integer) payload).intValue();
    }

    /**
     * Tags 5, 14 and 15 all keep a Long payload, so only the tag separates c_time, c_uint and
     * c_long. After c_long(9L) the tag is 15, and c_time() throws.
     */
    public void c_time(long member_value) {
        initialized = true;
        discriminant = 5;
        payload = new Long (member_value);

    }

    public long c_time() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 5))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Long) payload).longValue();
    }

    public void c_float(float member_value) {
        initialized = true;
        discriminant = 6;
        payload = new Float (member_value);

    }

    public float c_float() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 6))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Float) payload).floatValue();
    }

    public void c_double(double member_value) {
        initialized = true;
        discriminant = 7;
        payload = new Double (member_value);

    }

    public double c_double() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 7))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Double) payload).doubleValue();
    }

    /**
     * Structured members are wrapped in a holder and unwrapped through its value field. Tags 9, 10
     * and 11 all use CharSeqHolder, so only the tag separates binary, text and image.
     */
    public void c_keyid(TKeyID member_value) {
        initialized = true;
        discriminant = 8;
        payload = new TKeyIDHolder (member_value);

    }

    public TKeyID c_keyid() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 8))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((TKeyIDHolder) payload).value;
    }

    public void c_binary(CharSeq member_value) {
        initialized = true;
        discriminant = 9;
        payload = new CharSeqHolder (member_value);

    }

    public CharSeq c_binary() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 9))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((CharSeqHolder) payload).value;
    }

    public void c_text(CharSeq member_value) {
        initialized = true;
        discriminant = 10;
        payload = new CharSeqHolder (member_value);

    }

    public CharSeq c_text() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 10))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((CharSeqHolder) payload).value;
    }

    public void c_image(CharSeq member_value) {
        initialized = true;
        discriminant = 11;
        payload = new CharSeqHolder (member_value);

    }

    public CharSeq c_image() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 11))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((CharSeqHolder) payload).value;
    }

    public void c_appkeyid(TAppKeyID member_value) {
        initialized = true;
        discriminant = 12;
        payload = new TAppKeyIDHolder (member_value);

    }

    public TAppKeyID c_appkeyid() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 12))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((TAppKeyIDHolder) payload).value;
    }

    public void c_appid(TAppID member_value) {
        initialized = true;
        discriminant = 13;
        payload = new TAppIDHolder (member_value);

    }

    public TAppID c_appid() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 13))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((TAppIDHolder) payload).value;
    }

    /**
     * Tag 0 belongs to this member, the same value the discriminant has before any setter runs.
     */
    public void c_default(char member_value) {
        initialized = true;
        discriminant = 0;
        payload = new Character (member_value);

    }

    public char c_default() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 0))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Character) payload).charValue();
    }

    /**
     * The unsigned-int member is carried in a long, matching the helper's read_uint and
     * write_uint.
     */
    public void c_uint(long member_value) {
        initialized = true;
        discriminant = 14;
        payload = new Long (member_value);

    }

    public long c_uint() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 14))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Long) payload).longValue();
    }

    public void c_long(long member_value) {
        initialized = true;
        discriminant = 15;
        payload = new Long (member_value);

    }

    public long c_long() {
        if (!initialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        if (!matches_discriminant (discriminant, 15))
            throw new org.omg.CORBA.BAD_OPERATION();
        return ((Long) payload).longValue();
    }

}
