// Replacement for TakePhoto's invoke listener (obfuscated name kept): decides whether a TakePhoto call may run now.
package org.devio.takephoto.c;

public interface a_2 {
    b_2.b_3 a(org.devio.takephoto.b.b_2 invokeParam);
}
