/*
 * Sung parts with int codes; fromCode returns the constant whose code matches and falls back to A,
 * so an unknown code such as 5 yields A.
 */
package app.core.duet;

//Sing Part
public enum SingPart
{
    A(1),
    B(2),
    FreeStyle(0),
    NONE(-1);

    public int code;

    SingPart(int code)
    {
        this.code = code;
    }

    public static SingPart fromCode(int code)
    {
        for (int i = 0; i < SingPart.values().length; i++) {
            if (SingPart.values()[i].code == code) {
                return SingPart.values()[i];
            }
        }

        return SingPart.A;
    }
}
