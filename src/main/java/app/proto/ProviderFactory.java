package app.proto;

import android.content.Context;

import app.data.AppHelpers;
import java.util.Objects;
import java.util.concurrent.Executors;

public final class ProviderFactory implements providers.ProviderRegistry.Provider, decoding.Decoder, selection.ResultProvider, Marker, codec.Codec {

    public static ProviderFactory instance;

    public final int providerId;

    public ProviderFactory(int providerId) {
        this.providerId = providerId;
    }

    // Packs up to four 6-bit values into up to three bytes.
    public static String decodeChunk(CharSequence charSequence, int i) {
        int charAt;
        int length = charSequence.length() - i;
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        int iCharAt = charSequence.charAt(i) << 18;
        char cCharAt = '\u0000';
        if (length >= 2) {
            charAt = charSequence.charAt(i + 1);
        } else {
            charAt = 0;
        }
        int iCharAt2 = (charAt << 12) + iCharAt;
        int iCharAt3 = (length >= 3 ? charSequence.charAt(i + 2) : '\u0000') << 6;
        if (length >= 4) {
            cCharAt = charSequence.charAt(i + 3);
        }
        int i2 = (cCharAt + iCharAt2 + iCharAt3);
        char c = (char) ((i2 >> 16) & 255);
        char c2 = (char) ((i2 >> 8) & 255);
        char c3 = (char) (i2 & 255);
        StringBuilder sb = new StringBuilder(3);
        sb.append(c);
        if (length >= 2) {
            sb.append(c2);
        }
        if (length >= 3) {
            sb.append(c3);
        }
        return sb.toString();
    }

    @Override
    public selection.ResultInfo resolve(Context context, String str, selection.ValueSource valueSource) {
        int threshold = 0;
        selection.ResultInfo res = new selection.ResultInfo(0);
        res.primary = valueSource.getPrimary(context, str);
        int secondary = valueSource.get(context, str, true);
        res.secondary = secondary;
        int primary = res.primary;
        if (primary == 0) {
            if (secondary == 0) {
                res.result = 0;
                return res;
            }
        } else {
            threshold = primary;
        }
        if (secondary >= threshold) {
            res.result = 1;
        } else {
            res.result = -1;
        }
        return res;
    }

    @Override
    public Object get() {
        switch (providerId) {
            case 2:
                return new executors.ExecutorWrapper(Executors.newSingleThreadExecutor());
            default:
                defaults.DefaultValues defaultValue = defaults.DefaultValues.DEFAULT;
                Objects.requireNonNull(defaultValue, "Cannot return null from a non-@Nullable @Provides method");
                return defaultValue;
        }
    }

    @Override
    public void decode(codec.DecodeState target) {
        StringBuilder buffer = new StringBuilder();
        while (target.hasMoreChars()) {
            char c = (char) target.readChar();
            if ((' ' <= c) && (c <= '?')) {
                buffer.append(c);
            } else if (('@' <= c) && (c <= '^')) {
                buffer.append((char) (c - '@'));
            } else {
                AppHelpers.throwIllegalCharacter(c);
                throw null;
            }
            target.index++;
            if (buffer.length() >= 4) {
                target.output.append(decodeChunk(buffer, 0));
                buffer.delete(0, 4);
                if (AppHelpers.chooseEncodingMode(target.input, target.index, 4) != 4) {
                    target.encodingMode = 0;
                    break;
                }
            }
        }
        buffer.append((char) 31);
        try {
            boolean lastVisited = true;
            int len = buffer.length();
            if (len != 0) {
                if (len == 1) {
                    target.finish();
                    int remaining = target.limit.bound - target.getPosition();
                    if (target.pendingCount() == 0 && remaining <= 2) {
                        return;
                    }
                }
                if (len > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }
                int i = len - 1;
                String result = decodeChunk(buffer, 0);
                if (target.hasMoreChars() || i > 2) {
                    lastVisited = false;
                }
                if (i <= 2) {
                    target.setLimit(target.getPosition() + i);
                    if (target.limit.bound - target.getPosition() >= 3) {
                        target.setLimit(target.getPosition() + result.length());
                        lastVisited = false;
                    }
                }

                if (lastVisited) {
                    target.limit = null;
                    target.index -= i;
                } else {
                    target.output.append(result);
                }
            }
        } finally {
            target.encodingMode = 0;
        }
    }
}
