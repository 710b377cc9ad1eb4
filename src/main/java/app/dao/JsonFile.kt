package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key and value are stored in columns jsonKey and jsonValue. A null id lets Room generate one
 * on insert.
 */
@Entity(tableName = "tbl_json_file")
data class JsonFile(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "jsonKey") var key: String? = null,
    @ColumnInfo(name = "jsonValue") var value: String? = null
)
