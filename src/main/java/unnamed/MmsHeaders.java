/*
 * Holds MMS PDU header values in one HashMap keyed by the numeric header field. Each typed setter
 * accepts a fixed set of field numbers; any other field is logged as "Invalid header field!" and
 * nothing is stored. Octet setters either reject an out-of-range value with
 * InvalidHeaderValueException, rethrown unchecked, or replace it with a fallback value. Getters
 * cast whatever is stored, so reading a field through a getter of a different type than the one
 * that set it fails with ClassCastException.
 */
package unnamed;

import com.google.android.mms.InvalidHeaderValueException;
import com.google.android.mms.pdu.EncodedStringValue;

import java.util.ArrayList;
import java.util.HashMap;

public final class MmsHeaders {
    public static final Unit2 defaultValue = new Unit2(1);
    public final HashMap headers;

    /**
     * Every kind, including unknown ones, ends with an empty headers map.
     */
    public MmsHeaders(int kind) {
        switch (kind) {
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
     * A null value throws NullPointerException. Only fields 129, 130 and 151 are accepted. Each
     * value is appended to that field's list, and the list is created on first use, so duplicates
     * are kept in order.
     */
    public void addAddressHeader(EncodedStringValue encodedString, int field) {
        if (encodedString == null) {
            throw null;
        } else if (field == 129 || field == 130 || field == 151) {
            Integer key = Integer.valueOf(field);
            ArrayList addresses = (ArrayList) this.headers.get(key);
            if (addresses == null) {
                addresses = new ArrayList();
            }
            addresses.add(encodedString);
            // The put is needed only when the list was just created; for an existing list it
            // stores the same object again.
            this.headers.put(key, addresses);
        } else {
            HeaderLog.log("Invalid header field!");
        }
    }

    /**
     * Returns null when the field was never set.
     */
    public EncodedStringValue getHeader(int field) {
        return (EncodedStringValue) this.headers.get(Integer.valueOf(field));
    }

    /**
     * Returns a new array in insertion order, or null if no address was added for the field.
     */
    public EncodedStringValue[] getAddresses(int field) {
        ArrayList addresses = (ArrayList) this.headers.get(Integer.valueOf(field));
        if (addresses == null) {
            return null;
        }
        return (EncodedStringValue[]) addresses.toArray(new EncodedStringValue[addresses.size()]);
    }

    /**
     * An unset field reads as -1.
     */
    public long getLongValue(int field) {
        Long value = (Long) this.headers.get(Integer.valueOf(field));
        if (value == null) {
            return -1;
        }
        return value.longValue();
    }

    /**
     * An unset field reads as 0, which a caller cannot tell apart from a stored 0.
     */
    public int getIntValue(int field) {
        Integer value = (Integer) this.headers.get(Integer.valueOf(field));
        if (value == null) {
            return 0;
        }
        return value.intValue();
    }

    public byte[] getBytesValue(int field) {
        return (byte[]) this.headers.get(Integer.valueOf(field));
    }

    /**
     * A null value throws NullPointerException. For the nine accepted fields, a later call
     * replaces the earlier value.
     */
    public void setEncodedStringValue(EncodedStringValue encodedString, int field) {
        if (encodedString == null) {
            throw null;
        } else if (field == 137 || field == 147 || field == 150 || field == 154 || field == 160 || field == 164 || field == 166 || field == 181 || field == 182) {
            this.headers.put(Integer.valueOf(field), encodedString);
        } else {
            HeaderLog.log("Invalid header field!");
        }
    }

    /**
     * Ten fields are accepted; each call replaces the previous value.
     */
    public void setLongValue(int field, long value) {
        if (field == 133 || field == 142 || field == 157 || field == 159 || field == 161 || field == 173 || field == 175 || field == 179 || field == 135 || field == 136) {
            this.headers.put(Integer.valueOf(field), Long.valueOf(value));
        } else {
            HeaderLog.log("Invalid header field!");
        }
    }

    /**
     * Each field has its own rule. Some fields reject bad values by throwing before the map is
     * touched; fields 141, 146, 153 and 165 instead replace bad values with a fallback and never
     * throw.
     */
    public void setOctetValue(int value, int field) {
        try {
            // Field 134 accepts only 128 or 129.
            if (field == 134) {
                if (128 != value && 129 != value) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 153) {
                // For field 153, 195 to 223 become 192. Only 128, 192 to 194 and 224 to 227 are
                // kept as given, and everything else becomes 224. For example, 200 becomes 192,
                // 130 becomes 224 and 226 is kept.
                if (value > 194 && value < 224) {
                    value = 192;
                } else if (!((value <= 227 || value > 255) && value >= 128 && (value <= 128 || value >= 192) && value <= 255)) {
                    value = 224;
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 165) {
                // For field 165, 194 to 223 become 192. Only 128, 192, 193 and 224 to 228 are
                // kept, and everything else becomes 224. For example, 228 is kept but 229 becomes
                // 224.
                if (value > 193 && value < 224) {
                    value = 192;
                } else if (!((value <= 228 || value > 255) && value >= 128 && (value <= 128 || value >= 192) && value <= 255)) {
                    value = 224;
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 167 || field == 169 || field == 171 || field == 177) {
                if (128 != value && 129 != value) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 180) {
                if (128 != value) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 191) {
                if (128 != value) {
                    if (129 != value) {
                        throw new InvalidHeaderValueException("Invalid Octet value!");
                    }
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 140) {
                if (value < 128 || value > 151) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 141) {
                if (value < 16 || value > 19) {
                    value = 18;
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field == 148) {
                if (128 != value && 129 != value) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                }
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            } else if (field != 149) {
                // Field 155 accepts 128 or 129.
                if (field == 155) {
                    if (128 != value) {
                        if (129 != value) {
                            throw new InvalidHeaderValueException("Invalid Octet value!");
                        }
                    }
                    this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                } else if (field == 156) {
                    if (value < 128 || value > 131) {
                        throw new InvalidHeaderValueException("Invalid Octet value!");
                    }
                    this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                } else if (field == 162) {
                    if (128 != value) {
                        if (129 != value) {
                            throw new InvalidHeaderValueException("Invalid Octet value!");
                        }
                    }
                    this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                } else if (field != 163) {
                    switch (field) {
                        // Field 143 accepts 128 through 130.
                        case 143:
                            if (value < 128 || value > 130) {
                                throw new InvalidHeaderValueException("Invalid Octet value!");
                            }
                            this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                            return;
                        // Fields 144 and 145 accept 128 or 129.
                        case 144:
                        case 145:
                            if (128 != value && 129 != value) {
                                throw new InvalidHeaderValueException("Invalid Octet value!");
                            }
                            this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                            return;
                        // For field 146, 197 to 223 become 192. Only 128 to 136, 192 to 196 and
                        // 224 to 235 are kept, and everything else becomes 224. For example, 140
                        // becomes 224 and 195 is kept.
                        case 146:
                            if (value > 196 && value < 224) {
                                value = 192;
                            } else if (value > 235 && value <= 255 || value < 128 || value > 136 && value < 192 || value > 255) {
                                value = 224;
                            }
                            this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                            return;
                        default:
                            switch (field) {
                                // Field 186 accepts 128 through 135.
                                case 186:
                                    if (value < 128 || value > 135) {
                                        throw new InvalidHeaderValueException("Invalid Octet value!");
                                    }
                                    this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                                    return;
                                // Fields 187 and 188 accept 128 or 129.
                                case 187:
                                case 188:
                                    if (128 != value && 129 != value) {
                                        throw new InvalidHeaderValueException("Invalid Octet value!");
                                    }
                                    this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                                    return;
                                // An unrecognised field is logged only; nothing is thrown and
                                // nothing is stored.
                                default:
                                    HeaderLog.log("Invalid header field!");
                                    return;
                            }
                    }
                } else if (value < 128 || value > 132) {
                    throw new InvalidHeaderValueException("Invalid Octet value!");
                } else {
                    this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
                }
            } else if (value < 128 || value > 135) {
                throw new InvalidHeaderValueException("Invalid Octet value!");
            } else {
                this.headers.put(Integer.valueOf(field), Integer.valueOf(value));
            }
        } catch (InvalidHeaderValueException e) {
            // The checked exception reaches the caller unchanged even though the method declares
            // no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * A null array throws NullPointerException. For the eleven accepted fields the caller's array
     * is stored as is, so later changes to it show through getBytesValue.
     */
    public void setBytesValue(int field, byte[] value) {
        if (value == null) {
            throw null;
        } else if (field != 183 && field != 184 && field != 185 && field != 189 && field != 190 && field != 131 && field != 132 && field != 138 && field != 139 && field != 152 && field != 158) {
            HeaderLog.log("Invalid header field!");
        } else {
            this.headers.put(Integer.valueOf(field), value);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable is thrown as is. The
        // return type lets a caller write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
