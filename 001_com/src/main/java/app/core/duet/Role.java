/*
 * Two roles, each keeping its int code: HOST 0, GUEST 1.
 */
package app.core.duet;

public enum  Role
{
    HOST(0),
    GUEST(1);

    Role(int code)
    {
        this.code = code;
    }

    public  int code;
}
