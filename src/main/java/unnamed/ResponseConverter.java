/*
 * Pairs a target Type with parsing a Retrofit Call into an object.
 */
package unnamed;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * 类型转换接口：提供目标类型，并将输入解析为对象。
 */
public interface ResponseConverter
{
    Type getType();

    Object parse(Call subscriber);
}
