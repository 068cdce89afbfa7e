/*
 * Abstract base that pairs static helpers with abstract hooks, which subclasses implement. The
 * hooks take margin layout params, views, a CoordinatorLayout, floats and font entries, and return
 * typefaces or layout values. The static helpers work independently of any instance: they raise a
 * not-null argument error, escape bytes for printing, store a string list in a Bundle, count UTF-8
 * bytes and split a path at a separator. The start and stop callbacks are empty, and no fields
 * hold state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.nio.file.FileSystem;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public abstract class TypefaceCompatApi
  implements StartStopListener
{
  public TypefaceCompatApi()
  {
    new ConcurrentHashMap<>();
  }
  
  public TypefaceCompatApi(int paramInt) {}
  
  public static void throwArgumentError(int index)
  {
    Object[] os = new Object[3];
    switch (index)
    {
      case 1:
      case 4:
        os[0] = "b";
        break;
      case 2:
      case 7:
        os[0] = "typeCheckingProcedure";
        break;
      case 5:
      case 10:
        os[0] = "subtype";
        break;
      case 6:
      case 11:
        os[0] = "supertype";
        break;
      case 8:
        os[0] = "type";
        break;
      case 9:
        os[0] = "typeProjection";
        break;
      default:
        os[0] = "a";
        break;
    }
    os[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
    switch (index)
    {
      case 3:
      case 4:
        os[2] = "assertEqualTypeConstructors";
        break;
      case 5:
      case 6:
      case 7:
        os[2] = "assertSubtype";
        break;
      case 8:
      case 9:
        os[2] = "capture";
        break;
      case 10:
      case 11:
        os[2] = "noCorrespondingSupertype";
        break;
      default:
        os[2] = "assertEqualTypes";
        break;
    }
    String s = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", os);
    throw new IllegalArgumentException(s);
  }
  
  // Escapes quotes, backslashes and control bytes; other non-printable bytes become three-digit octal escapes.
  public static String escapeBytes(ByteString bytes)
  {
    StringBuilder builder = new StringBuilder(bytes.size());
    for (int i = 0; i < bytes.size(); i++)
    {
      byte b = bytes.byteAt(i);
      switch (b)
      {
        case 7:
          builder.append("\\a");
          break;
        case 8:
          builder.append("\\b");
          break;
        case 9:
          builder.append("\\t");
          break;
        case 10:
          builder.append("\\n");
          break;
        case 11:
          builder.append("\\v");
          break;
        case 12:
          builder.append("\\f");
          break;
        case 13:
          builder.append("\\r");
          break;
        case 34:
          builder.append("\\\"");
          break;
        case 39:
          builder.append("\\'");
          break;
        case 92:
          builder.append("\\\\");
          break;
        default:
          // Bytes are signed, so values 128 to 255 arrive negative and fall through to the octal
          // branch, together with the remaining control bytes and 127.
          if (b >= 32 && b <= 126)
          {
            builder.append((char)b);
            break;
          }
          builder.append('\\');
          // Each digit takes three bits of the low byte, top two bits first; for example, byte
          // 0xFF (-1) gives \377 and byte 0 gives \000.
          builder.append((char)((b >>> 6 & 3) + 48));
          builder.append((char)((b >>> 3 & 7) + 48));
          builder.append((char)((b & 7) + 48));
          break;
      }
    }
    return builder.toString();
  }
  
  public static final void putStringList(Bundle bundle, String s, List list)
  {
    // An ArrayList is passed through unchanged; any other list is copied into a new ArrayList,
    // which putStringArrayList requires.
    bundle.putStringArrayList(s, list instanceof ArrayList ? (ArrayList)list : new ArrayList<>(list));
  }
  
  // Number of bytes the string takes in UTF-8.
  public static long utf8Size(String s)
  {
    int length = s.length();
    long size = 0L;
    if (length >= 0)
    {
      if (length > s.length())
      {
        String message = new StringBuilder("endIndex > string.length: ").append(length).append(" > ").append(s.length()).toString();
        throw new IllegalArgumentException(message.toString());
      }
      int i = 0;
      // Worked example: "aé€" followed by one emoji counts 1 + 2 + 3 + 4 = 10 bytes.
      while (i < length)
      {
        char charAt = s.charAt(i);
        if (charAt < '\u0080')
        {
          size += 1L;
        }
        else
        {
          long charSize;
          if (charAt < '\u0800')
          {
            charSize = 2L;
          }
          else
          {
            // A high surrogate followed by a low surrogate is one supplementary code point worth 4
            // bytes, and both chars are consumed. Any other surrogate, including a high one at the
            // end of the string, counts as 1 byte.
            if (charAt >= '\ud800' && charAt <= '\udfff')
            {
              int next = i + 1;
              char nextChar;
              if (next < length) {
                nextChar = s.charAt(next);
              } else {
                nextChar = '\0';
              }
              if (charAt <= '\udbff' && nextChar >= '\udc00' && nextChar <= '\udfff')
              {
                size += 4L;
                i += 2;
                continue;
              }
              size += 1L;
              i = next;
              continue;
            }
            charSize = 3L;
          }
          size += charSize;
        }
        i++;
      }
      return size;
    }
    Failures.fail(MessageFormats.rangeMessage(length, 0, "endIndex < beginIndex: ", " < "));
    return 0L;
  }
  
  // Splits the path at the first separator of the file system.
  public static Pair splitPath(String s, FileSystem system)
  {
    String separator = system.getSeparator();
    int i = StringSearch.indexOf(0, 6, s, separator);
    // Examples with separator "/": "a/b/c" gives ("a", "b/c"), and "/usr" gives ("/", "usr"), so a
    // leading separator is kept as the root. "abc", which has no separator, gives ("", "abc").
    if (i != -1)
    {
      if (i != 0) {
        return new Pair(s.substring(0, i), s.substring(separator.length() + i, s.length()));
      }
      return new Pair(separator, s.substring(separator.length(), s.length()));
    }
    return new Pair("", s);
  }
  
  /**
   * Both listener callbacks do nothing unless a subclass overrides them.
   */
  @Override
  public void start() {}
  
  @Override
  public void stop() {}
  
  /**
   * The abstract hooks start here. No method in this class calls them, so each subclass alone
   * defines what they return.
   */
  public abstract void setMarginsStartEnd(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt1, int paramInt2);
  
  public abstract int getMarginEnd(ViewGroup.MarginLayoutParams paramMarginLayoutParams);
  
  public abstract float getDensityScale(int paramInt);
  
  public abstract Typeface createFromResourcesFamily(Context paramContext, FontFamilyFilesResourceEntry paramFontFamilyEntry, Resources paramResources, int paramInt);
  
  public abstract Typeface createFromFontInfo(Context paramContext, FontInfo[] paramArrayOfFontFileInfo, int paramInt);
  
  public abstract Typeface createFromResourcesFontFile(Context paramContext, Resources paramResources, int paramInt, String paramString);
  
  public abstract int getMarginStart(ViewGroup.MarginLayoutParams paramMarginLayoutParams);
  
  public abstract int getPaddingStartValue();
  
  public abstract int getRootHeight();
  
  public abstract int getRootWidth();
  
  public abstract int getGravityMode();
  
  public abstract int getChildAnchorId(View paramView);
  
  public abstract int getLayoutWidth(CoordinatorLayout paramCoordinatorLayout);
  
  public abstract int getCoordinatorInset();
  
  public abstract boolean isInsetLarge(float paramFloat);
  
  public abstract boolean isLaidOut(View paramView);
  
  public abstract boolean isInRange(float paramFloat1, float paramFloat2);
  
  public abstract boolean setAnchorOffset(View paramView, float paramFloat);
  
  public abstract void setMarginStart(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt);
}
