/*
 * Just 26 small capitals, so shifted and unshifted keys type alike.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Small capitals.
 */
public class FontStyle8 extends Font {

    public FontStyle8() {
        super("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ");
    }
}
