/*
 * Three partner choices; the constructor's int argument is never stored.
 */
package app.core.duet;

public enum  PartnerType
{
    My(0),
    Partner(1),
    Together(2);

    PartnerType(int code)
    {
    }
}
