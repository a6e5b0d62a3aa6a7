/*
 * Base row type for this server's tables; getDatabseType returns null, so callers must handle
 * having no type.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.database.JMDBTableRow;

public class DBTableRowForEverySing extends JMDBTableRow
{
    @Override
    public Tool_Common.Server_DatabaseType getDatabseType()
    {
        return null;
    }
}
