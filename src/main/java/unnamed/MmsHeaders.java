package unnamed;

import com.google.android.mms.InvalidHeaderValueException;
import com.google.android.mms.pdu.EncodedStringValue;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds header values keyed by field number. The stored type depends on the field: an address
 * list, an encoded string, a long, an octet kept as an Integer, or a byte array. Calling a getter
 * of the wrong type fails with ClassCastException.
 */
public final class MmsHeaders {
    public static final Unit2 defaultValue = new Unit2(1);
    public final HashMap headers;

    /**
     * Every case creates an empty map, so the argument does not change the resulting state.
     */
    public MmsHeaders(int i) {
        switch (i) {
            case 2:
                this.headers = new HashMap();
                new HashMap();
                return;
            case 3:
                this.headers = new HashMap();
                return;
            case 4:
                this.headers = new HashMap();
                return;
            default:
                this.headers = new HashMap();
                return;
        }
    }

    /**
     * Only fields 129, 130 and 151 accept addresses. Values are appended in call order and
     * duplicates are kept. A null value throws NullPointerException, and any other field is only
     * logged.
     */
    public void addAddressHeader(EncodedStringValue encodedString, int i) {
        if (encodedString == null) {
            throw null;
        } else if (i == 129 || i == 130 || i == 151) {
            Integer valueOf = Integer.valueOf(i);
            ArrayList arrayList = (ArrayList) this.headers.get(valueOf);
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(encodedString);
            this.headers.put(valueOf, arrayList);
        } else {
            HeaderLog.log("Invalid header field!");
        }
    }

    /**
     * Address fields hold a list, not a single string, so read them through getAddresses instead.
     */
    public EncodedStringValue getHeader(int i) {
        return (EncodedStringValue) this.headers.get(Integer.valueOf(i));
    }

    /**
     * Returns null, not an empty array, when the field has no addresses. The result is a new
     * array, so changing it leaves the stored list as it was.
     */
    public EncodedStringValue[] getAddresses(int i) {
        ArrayList arrayList = (ArrayList) this.headers.get(Integer.valueOf(i));
        if (arrayList == null) {
            return null;
        }
        return (EncodedStringValue[]) arrayList.toArray(new EncodedStringValue[arrayList.size()]);
    }

    /**
     * An absent field reads as -1, so a stored -1 cannot be told apart from a missing field.
     */
    public long getLongValue(int i) {
        Long l = (Long) this.headers.get(Integer.valueOf(i));
        if (l == null) {
            return -1;
        }
        return l.longValue();
    }

    /**
     * An absent field reads as 0.
     */
    public int getIntValue(int i) {
        Integer num = (Integer) this.headers.get(Integer.valueOf(i));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    public byte[] getBytesValue(int i) {
        return (byte[]) this.headers.get(Integer.valueOf(i));
    }

    /**
     * A null value throws NullPointerException. Fields outside the listed set are logged and not
     * stored.
     */
    public void setEncodedStringValue(EncodedStringValue encodedString, int i) {
        if (encodedString == null) {
            throw null;
        } else if (i == 137 || i == 147 || i == 150 || i == 154 || i == 160 || i == 164 || i == 166 || i == 181 || i == 182) {
            this.headers.put(Integer.valueOf(i), encodedString);
        } else {
            HeaderLog.log("Invalid header field!");
        }
    }

    /**
     * Fields outside the listed set are logged and not stored.
     */
    public void setLongValue(int i, long j) {
        if (i == 133 || i == 142 || i == 157 || i == 159 || i == 161 || i == 173 || i == 175 || i == 179 || i == 135 || i == 136) {
            this.headers.put(Integer.valueOf(i), Long.valueOf(j));
        } else {
            HeaderLog.log("Invalid header field!");
        }
    }

    /**
     * The value comes first and the field second, the reverse of setLongValue. Most fields reject
     * a bad value with InvalidHeaderValueException, rethrown unchecked. A few fields coerce the
     * value instead, and unknown fields are only logged.
     */
    public void setOctetValue(int i, int i2) {
        try {
            if (i2 == 134) {
                if (128 != i && 129 != i) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 153) {
                // This field coerces instead of rejecting. Values 195..223 become 192. Values 128,
                // 192..194 and 224..227 are kept, and anything else becomes 224. For example, 200
                // becomes 192 and 150 becomes 224.
                if (i > 194 && i < 224) {
                    i = 192;
                } else if (!((i <= 227 || i > 255) && i >= 128 && (i <= 128 || i >= 192) && i <= 255)) {
                    i = 224;
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 165) {
                // Same scheme as above with different kept ranges. Values 128, 192..193 and
                // 224..228 are kept, 194..223 become 192, and everything else becomes 224.
                if (i > 193 && i < 224) {
                    i = 192;
                } else if (!((i <= 228 || i > 255) && i >= 128 && (i <= 128 || i >= 192) && i <= 255)) {
                    i = 224;
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 167 || i2 == 169 || i2 == 171 || i2 == 177) {
                if (128 != i && 129 != i) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 180) {
                if (128 != i) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 191) {
                if (128 != i) {
                    if (129 != i) {
                        throw new InvalidHeaderValueException("Invalid Octet value!");
                    }
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 140) {
                if (i < 128 || i > 151) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 141) {
                // A value outside 16..19 falls back to 18 instead of failing.
                if (i < 16 || i > 19) {
                    i = 18;
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 == 148) {
                if (128 != i && 129 != i) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            } else if (i2 != 149) {
                if (i2 == 155) {
                    if (128 != i) {
                        if (129 != i) {
                            throw new InvalidHeaderValueException("Invalid Octet value!");
                        }
                    }
                    this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                } else if (i2 == 156) {
                    if (i < 128 || i > 131) {
                        throw new InvalidHeaderValueException("Invalid Octet value!");
                    }
                    this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                } else if (i2 == 162) {
                    if (128 != i) {
                        if (129 != i) {
                            throw new InvalidHeaderValueException("Invalid Octet value!");
                        }
                    }
                    this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                } else if (i2 != 163) {
                    switch (i2) {
                        case 143:
                            if (i < 128 || i > 130) {
                                throw new InvalidHeaderValueException("Invalid Octet value!");
                            }
                            this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                            return;
                        case 144:
                        case 145:
                            if (128 != i && 129 != i) {
                                throw new InvalidHeaderValueException("Invalid Octet value!");
                            }
                            this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                            return;
                        case 146:
                            // Values 197..223 become 192. Values 128..136, 192..196 and 224..235
                            // are kept, and anything else becomes 224.
                            if (i > 196 && i < 224) {
                                i = 192;
                            } else if (i > 235 && i <= 255 || i < 128 || i > 136 && i < 192 || i > 255) {
                                i = 224;
                            }
                            this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                            return;
                        default:
                            switch (i2) {
                                case 186:
                                    if (i < 128 || i > 135) {
                                        throw new InvalidHeaderValueException("Invalid Octet value!");
                                    }
                                    this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                                    return;
                                case 187:
                                case 188:
                                    if (128 != i && 129 != i) {
                                        throw new InvalidHeaderValueException("Invalid Octet value!");
                                    }
                                    this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                                    return;
                                default:
                                    // For an unknown field nothing is stored and nothing is
                                    // thrown.
                                    HeaderLog.log("Invalid header field!");
                                    return;
                            }
                    }
                } else if (i < 128 || i > 132) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                } else {
                    this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
                }
            } else if (i < 128 || i > 135) {
                throw new InvalidHeaderValueException("Invalid Octet value!");
            } else {
                this.headers.put(Integer.valueOf(i2), Integer.valueOf(i));
            }
        } catch (InvalidHeaderValueException e) {
            // Callers receive the checked InvalidHeaderValueException even though this method
            // declares none.
            throw sneakyThrow(e);
        }
    }

    public void setBytesValue(int i, byte[] bArr) {
        if (bArr == null) {
            throw null;
        } else if (i != 183 && i != 184 && i != 185 && i != 189 && i != 190 && i != 131 && i != 132 && i != 138 && i != 139 && i != 152 && i != 158) {
            HeaderLog.log("Invalid header field!");
        } else {
            this.headers.put(Integer.valueOf(i), bArr);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
